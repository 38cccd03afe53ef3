/*
 * Process-wide holder of the current tabs theme; both accessors synchronize on the one instance.
 */
package com.zalralix.widgets.tabs.theme;

/**
 * Holds the tabs theme that the tab folders paint with.
 */
public final class McTabsThemeManager {

	private static final McTabsThemeManager INSTANCE = new McTabsThemeManager();

	/**
	 * Stays null until setCurrentTheme is called, so getCurrentTheme returns null before that.
	 */
	private MiTabsTheme currentTheme;

	private McTabsThemeManager() {
	}

	public static McTabsThemeManager getInstance() {
		return INSTANCE;
	}

	public synchronized void setCurrentTheme(final MiTabsTheme theme) {
		this.currentTheme = theme;
	}

	public synchronized MiTabsTheme getCurrentTheme() {
		return this.currentTheme;
	}
}
