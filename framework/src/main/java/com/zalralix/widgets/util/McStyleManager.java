/*
 * Keeps one process-wide widgets theme in a single shared instance, read and replaced through
 * synchronized accessors so each thread sees the latest theme set.
 */
package com.zalralix.widgets.util;

import com.zalralix.widgets.ui.theme.MiWidgetsTheme;

/**
 * Holds the widgets theme that the widgets paint with.
 */
public final class McStyleManager {

	private static final McStyleManager INSTANCE = new McStyleManager();

	private MiWidgetsTheme currentTheme;

	private McStyleManager() {
	}

	public static McStyleManager getInstance() {
		return INSTANCE;
	}

	public synchronized void setCurrentTheme(final MiWidgetsTheme theme) {
		this.currentTheme = theme;
	}

	/**
	 * Null until a theme is first set.
	 */
	public synchronized MiWidgetsTheme getCurrentTheme() {
		return this.currentTheme;
	}
}
