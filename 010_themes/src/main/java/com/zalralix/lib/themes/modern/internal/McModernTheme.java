/*
 * Assembles the modern theme by owning one instance of each sub-theme and returning it from the
 * matching getter, so every call hands back the same object. Sub-themes that need the parent
 * receive this instance, and the font flag given to the constructor reaches only the menu and tabs
 * themes. One tabs theme object is exposed twice, as the tabs theme and as its additions, so both
 * views share the same values.
 */
package com.zalralix.lib.themes.modern.internal;

import com.zalralix.lib.themes.MiTheme;
import com.zalralix.lib.themes.internal.McBaseTheme;
import com.zalralix.lib.themes.modern.MiModernTheme;
import com.zalralix.widgets.tabs.theme.MiTabsTheme;
import com.zalralix.widgets.ui.theme.MiWidgetsTheme;

import org.eclipse.swt.graphics.RGB;

public class McModernTheme extends McBaseTheme implements MiModernTheme {
	private final MiTheme.MiPaneBorderTheme paneBorder = new McModernPaneBorderTheme(this);
	private final MiTheme.MiSidebarTheme sidebar = new McModernSidebarTheme();
	private final MiTheme.MiMenuTheme menu;
	private final MiTheme.MiNotificationsTheme notifications = new McModernNotificationsTheme(this);
	private final McModernTabsTheme tabsTheme;
	private final McModernBrandingTheme brandingTheme = new McModernBrandingTheme();
	private final McModernWidgetsTheme widgetsTheme = new McModernWidgetsTheme(this);

	/**
	 * Field initializers run before this body, so the menu and tabs themes are created after the
	 * other sub-themes.
	 */
	public McModernTheme(final boolean useModernFonts) {
		menu = new McModernMenuTheme(this, useModernFonts);
		tabsTheme = new McModernTabsTheme(this, useModernFonts);
	}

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
	public String getName() {
		return "modern";
	}

	@Override
	public MiBrandingTheme getBranding() {
		return this.brandingTheme;
	}

	@Override
	public MiWidgetsTheme getWidgets() {
		return this.widgetsTheme;
	}

	@Override
	public RGB getCompactFilterWidgetBackground() {
		return COLOR_WHITE;
	}

	@Override
	public int getDefaultCompactHeight() {
		return 38;
	}

}
