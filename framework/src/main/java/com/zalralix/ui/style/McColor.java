package com.zalralix.ui.style;

/**
 * Named colours of the client's style.
 */
public final class McColor {

	private McColor() {
	}

	/**
	 * The colour names a theme may pick.
	 */
	public enum MeColorName {
		RED,
		ORANGE
	}
}
