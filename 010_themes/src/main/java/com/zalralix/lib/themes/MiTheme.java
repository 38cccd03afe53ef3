/*
 * Describes a whole application theme as RGB values, fonts, icon keys and flags, grouped into
 * nested interfaces for menu, pane borders, sidebar, tab colors, tab additions, notifications and
 * branding. McThemeManager creates one, logs its name and hands its tabs theme and widgets theme
 * to the tabs and style managers. The color getters return plain RGB values, so they hand out no
 * display resources to dispose.
 */
package com.zalralix.lib.themes;

import com.zalralix.ui.style.McColor;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.fonts.MiFontIdentifier;
import com.zalralix.widgets.tabs.theme.MiTabsTheme;
import com.zalralix.widgets.ui.theme.MiWidgetsTheme;

import org.eclipse.swt.graphics.RGB;

public interface MiTheme {
	public RGB getDefaultHighlightColor();
	public RGB getGeneralBackgroundColor();
	public RGB getGeneralWidgetBackgroundColor();
	public RGB getCompactFilterWidgetBackground();
	/**
	 * getTabsTheme and getWidgets are what McThemeManager.initializeTheme passes on to the tabs
	 * theme manager and the style manager.
	 */
	public MiTabsTheme getTabsTheme();
	public MiWidgetsTheme getWidgets();
	public MiPaneBorderTheme getPaneBorder();
	public int getDefaultCompactHeight();
	public MiTabColorTheme getTab();
	public MiTabsThemeAdditions getTabsThemeAdditions();
	public MiSidebarTheme getSidebar();
	public MiMenuTheme getMenu();
	public MiNotificationsTheme getNotifications();
	public MiBrandingTheme getBranding();
	/**
	 * Written to the log when McThemeManager selects this theme.
	 */
	public String getName();

	public interface MiMenuTheme {
		// Colors

		// Menu search field panel
		RGB getSearchFieldPanelBackgroundColor(); // the background gradient color of the panel that the search field is contained in
		RGB getSearchFieldPanelBorderColor(); // the border color of the panel that the search field is contained in

		RGB getMenuShelfTextColor();
		/**
		 * Fonts come as an optional identifier with the size and weight as separate ints.
		 */
		MiOpt<MiFontIdentifier> getMenuShelfFont();
		int getMenuShelfFontSize();
		int getMenuShelfFontWeight();
		int getMenuShelfTextIndent();
		MiOpt<MiFontIdentifier> getMenuItemFont();
		int getMenuItemFontSize();
		int getMenuItemFontWeight();

		// menu item background gradients
		RGB getNormalTop();
		RGB getNormalBottom();
		RGB getSelectedTop();
		RGB getSelectedBottom();
		RGB getHoverTop();
		RGB getHoverBottom();

		RGB getNormalGradientStart();
		RGB getNormalGradientEnd();
		RGB getSelectedGradientStart();
		RGB getSelectedGradientEnd();
		RGB getHoverGradientStart();
		RGB getHoverGradientEnd();

		// icons
		MiKey getMinimizeMenuIcon();

		// sizing
		MiOpt<Integer> getTreeItemHeight();

		// show icons
		boolean showShelfIcons();
		boolean showItemIcons();
	}

	public interface MiPaneBorderTheme {
		public RGB getFocusedDirty();
		public RGB getFocused();
		public RGB getNonFocused();
		public RGB getNonFocusedDirty();
		public RGB getPotentiallyFocusedDirty();
		public RGB getPotentiallyFocused();
		public boolean isEnabled();
	}

	public interface MiSidebarTheme {
		public RGB getSidebarTopColor();
		public RGB getSidebarBottomColor();
		public RGB getSidebarBorderColor();
		public RGB getMenuDockCollapsedBackgroundTopColor();
		public RGB getMenuDockCollapsedBackgroundBottomColor();
		public RGB getMenuDockExpandedBackgroundTopColor();
		public RGB getMenuDockExpandedBackgroundBottomColor();
		public RGB getMenuDockBorderColor();
		public RGB getMenuDockHighlightBorderColor();
		/**
		 * The dock info color is a named color rather than an RGB value.
		 */
		public McColor.MeColorName getSidebarDockInfoColor();
		public boolean getDockInfoTopToBottom();
	}

	public interface MiTabColorTheme {
		public RGB getF();
		public RGB getK1();
		public RGB getK();
		public RGB getI();
		public RGB getM();
		public RGB getB();
		public RGB getC();
		public RGB getL1();
		public RGB getL();
		public RGB getH();
		public RGB getG();
	}

	public interface MiTabsThemeAdditions {
		public RGB getTabHighlight();
		public RGB getTabFolderOutline();
		/**
		 * Filter list icons are given as keys rather than images.
		 */
		public MiKey getShowFilterListIcon();
		public MiKey getCloseFilterListIcon();
	}

	// ===========
	// Notifications
	// ===========

	public interface MiNotificationsTheme {
		public RGB getNotificationsTopAreaStartColor();
		public RGB getNotificationsTopAreaEndColor();

		public RGB getNotificationsBottomAreaStartColor();
		public RGB getNotificationsBottomAreaEndColor();

		public RGB getNotificationsBottomLineColor();

		/**
		 * Optional height for notification items.
		 */
		public MiOpt<Integer> getItemHeight();

		public boolean showItemIcons();

		public MiOpt<MiFontIdentifier> getNotificationFont();

		public int getNotificationFontSize();

		public int getNotificationFontWeight();

		public MiKey getRefreshIcon();

		public MiKey getNoNotificationsIcon();

		public MiKey getHasNotificationsIcon();
	}

	// ===========
	// Branding
	// ===========

	public interface MiBrandingTheme {
		/**
		 * The logo is named by key and placed through the alignment and padding of
		 * MiBackgroundImage.
		 */
		public MiKey getDefaultLogoName();

		public MiBackgroundImage getDefaultLogo();

		public RGB getBackgroundGradientStart();

		public RGB getBackgroundGradientEnd();

		public boolean isVertical();
	}

}
