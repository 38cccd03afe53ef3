package com.zalralix.ui.shapes;

/**
 * Arrow shapes drawn by the widgets.
 */
public final class McArrowFactory {

	private McArrowFactory() {
	}

	/**
	 * The sizes an arrow is drawn in.
	 */
	public enum MeArrowType {
		NORMAL,
		LARGE
	}
}
