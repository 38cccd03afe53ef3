/*
 * Supplies the notification area's look for the classic theme. Area and line colours are fixed
 * near-white and light-grey constants, item height is left unset, and the three icons come from
 * the general icons provider. Font, size and weight are not held here. Each call forwards them to
 * the owning theme's menu theme, so notification text follows the menu item font settings.
 */
package com.zalralix.lib.themes.classic.internal;

import com.zalralix.lib.themes.MiTheme;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.fonts.MiFontIdentifier;
import com.zalralix.util.icons.MeGeneralIconsProvider;

import org.eclipse.swt.graphics.RGB;

class McClassicNotificationsTheme implements MiTheme.MiNotificationsTheme {
	/**
	 * Owning theme; its getMenu() must be usable whenever a font getter here is called, because
	 * nothing is copied at construction.
	 */
	private final McClassicTheme theme;

	private final RGB notificationsTopAreaStartColor = new RGB(251, 251, 251);
	private final RGB notificationsTopAreaEndColor = new RGB(255, 255, 255);
	/**
	 * Bottom area start and end are equal (250), so the bottom area gets a flat fill rather than a
	 * colour change.
	 */
	private final RGB notificationsBottomAreaStartColor = new RGB(250, 250, 250);
	private final RGB notificationsBottomAreaEndColor = new RGB(250, 250, 250);
	private final RGB notificationsBottomLineColor = new RGB(221, 221, 221);

	McClassicNotificationsTheme(final McClassicTheme theme) {
		this.theme = theme;
	}

	@Override
	public RGB getNotificationsTopAreaStartColor() {
		return this.notificationsTopAreaStartColor;
	}

	@Override
	public RGB getNotificationsTopAreaEndColor() {
		return this.notificationsTopAreaEndColor;
	}

	@Override
	public RGB getNotificationsBottomAreaStartColor() {
		return this.notificationsBottomAreaStartColor;
	}

	@Override
	public RGB getNotificationsBottomAreaEndColor() {
		return this.notificationsBottomAreaEndColor;
	}

	@Override
	public RGB getNotificationsBottomLineColor() {
		return this.notificationsBottomLineColor;
	}

	@Override
	public MiOpt<Integer> getItemHeight() {
		return McOpt.none();
	}

	@Override
	public boolean showItemIcons() {
		return true;
	}

	@Override
	public MiOpt<MiFontIdentifier> getNotificationFont() {
		return this.theme.getMenu().getMenuItemFont();
	}

	@Override
	public int getNotificationFontSize() {
		return this.theme.getMenu().getMenuItemFontSize();
	}

	@Override
	public int getNotificationFontWeight() {
		return this.theme.getMenu().getMenuItemFontWeight();
	}

	@Override
	public MiKey getRefreshIcon() {
		return MeGeneralIconsProvider.ACTION_REFRESH.get();
	}

	@Override
	public MiKey getNoNotificationsIcon() {
		return MeGeneralIconsProvider.NO_NOTIFICATIONS_EXISTS.get();
	}

	@Override
	public MiKey getHasNotificationsIcon() {
		return MeGeneralIconsProvider.NOTIFICATION.get();
	}
}
