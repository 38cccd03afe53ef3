/*
 * Assembles the classic theme from per-area component themes, each built once with the theme and
 * returned unchanged by its getter. Most components receive this theme. Their field initializers
 * run after McBaseTheme's constructor, so the inherited tab shades and highlight color already
 * exist when the components read them. A single tabs object serves both the tabs-additions
 * interface and the tabs-widget interface.
 */
package com.zalralix.lib.themes.classic.internal;

import com.zalralix.lib.themes.classic.MiClassicTheme;
import com.zalralix.lib.themes.internal.McBaseTheme;
import com.zalralix.widgets.tabs.theme.MiTabsTheme;
import com.zalralix.widgets.ui.theme.MiWidgetsTheme;

import org.eclipse.swt.graphics.RGB;

public class McClassicTheme extends McBaseTheme implements MiClassicTheme {

	private final MiPaneBorderTheme paneBorder = new McClassicPaneBorderTheme(this);
	private final MiSidebarTheme sidebar = new McClassicSidebarTheme();
	private final MiMenuTheme menu = new McClassicMenuTheme(this);
	private final MiNotificationsTheme notifications = new McClassicNotificationsTheme(this);
	/**
	 * Fields declared below this one are still null while a component constructor runs, so
	 * components should read sibling parts, such as the menu, only when a getter is called.
	 */
	private final McClassicTabsTheme tabsTheme = new McClassicTabsTheme(this);
	private final McClassicBrandingTheme brandingTheme = new McClassicBrandingTheme();
	private final McClassicWidgetsTheme widgetsTheme = new McClassicWidgetsTheme(this);

	@Override
	public MiPaneBorderTheme getPaneBorder() {
		return paneBorder;
	}

	@Override
	public MiSidebarTheme getSidebar() {
		return sidebar;
	}

	@Override
	public MiMenuTheme getMenu() {
		return menu;
	}

	@Override
	public MiNotificationsTheme getNotifications() {
		return notifications;
	}

	@Override
	public MiTabsThemeAdditions getTabsThemeAdditions() {
		return tabsTheme;
	}

	@Override
	public MiTabsTheme getTabsTheme() {
		return tabsTheme;
	}

	@Override
	public MiBrandingTheme getBranding() {
		return brandingTheme;
	}

	@Override
	public MiWidgetsTheme getWidgets() {
		return widgetsTheme;
	}

	/**
	 * Reuses the light gray (245,245,245) general widget background from McBaseTheme.
	 */
	@Override
	public RGB getCompactFilterWidgetBackground() {
		return getGeneralWidgetBackgroundColor();
	}

	@Override
	public int getDefaultCompactHeight() {
		return 31;
	}

	@Override
	public String getName() {
		return "classic";
	}
}
