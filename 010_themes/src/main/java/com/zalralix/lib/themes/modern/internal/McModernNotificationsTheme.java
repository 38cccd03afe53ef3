/*
 * Modern notification panel values: one flat color for all four area stops, a separate bottom line
 * color, and icons from the theme and general icon sets. Item height and font settings are not
 * stored here. They are fetched from the owning theme's menu on each call, so they follow whatever
 * that menu reports.
 */
package com.zalralix.lib.themes.modern.internal;

import com.zalralix.lib.themes.MiTheme;
import com.zalralix.lib.themes.internal.MeThemeIconsProvider;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.fonts.MiFontIdentifier;
import com.zalralix.util.icons.MeGeneralIconsProvider;

import org.eclipse.swt.graphics.RGB;

class McModernNotificationsTheme implements MiTheme.MiNotificationsTheme {

	private final RGB notificationsColor = new RGB(88, 101, 116);
	private final RGB notificationsBottomLineColor = new RGB(57, 67, 79);

	private final McModernTheme theme;

	/**
	 * Kept so that menu values can be read lazily; the theme must return a menu by the time those
	 * getters run.
	 */
	McModernNotificationsTheme(final McModernTheme theme) {
		this.theme = theme;
	}

	@Override
	public RGB getNotificationsTopAreaStartColor() {
		return notificationsColor;
	}

	@Override
	public RGB getNotificationsTopAreaEndColor() {
		return notificationsColor;
	}

	@Override
	public RGB getNotificationsBottomAreaStartColor() {
		return notificationsColor;
	}

	@Override
	public RGB getNotificationsBottomAreaEndColor() {
		return notificationsColor;
	}

	@Override
	public RGB getNotificationsBottomLineColor() {
		return notificationsBottomLineColor;
	}

	/**
	 * Forwarded through theme.getMenu() on every call rather than copied when the object is built.
	 */
	@Override
	public MiOpt<Integer> getItemHeight() {
		return theme.getMenu().getTreeItemHeight();
	}

	@Override
	public boolean showItemIcons() {
		return false;
	}

	/**
	 * Font, size and weight all come from the menu item settings, so notification text follows the
	 * menu entries' text settings.
	 */
	@Override
	public MiOpt<MiFontIdentifier> getNotificationFont() {
		return theme.getMenu().getMenuItemFont();
	}

	@Override
	public int getNotificationFontSize() {
		return theme.getMenu().getMenuItemFontSize();
	}

	@Override
	public int getNotificationFontWeight() {
		return theme.getMenu().getMenuItemFontWeight();
	}

	@Override
	public MiKey getRefreshIcon() {
		return MeThemeIconsProvider.REFRESH_NOTIFICATIONS_MODERN.get();
	}

	/**
	 * The empty state uses a transparent 16x16 icon from the general set rather than no icon at
	 * all.
	 */
	@Override
	public MiKey getNoNotificationsIcon() {
		return MeGeneralIconsProvider.TRANSPARENT_16x16.get();
	}

	@Override
	public MiKey getHasNotificationsIcon() {
		return MeGeneralIconsProvider.NOTIFICATION.get();
	}

}
