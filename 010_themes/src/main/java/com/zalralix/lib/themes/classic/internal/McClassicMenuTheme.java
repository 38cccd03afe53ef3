/*
 * Supplies menu colours, fonts and flags for the classic theme. Most values are constants fixed at
 * construction, but some depend on the owning McClassicTheme at call time. The shelf font size
 * follows that theme's Windows check. The hover bottom and the hover gradient colours are read
 * from its tab palette. Font options return empty options, and tree item height is unset.
 */
package com.zalralix.lib.themes.classic.internal;

import com.zalralix.lib.themes.MiTheme;
import com.zalralix.lib.themes.internal.McBaseTheme;
import com.zalralix.lib.themes.internal.MeThemeIconsProvider;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.fonts.MiFontIdentifier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;

class McClassicMenuTheme implements MiTheme.MiMenuTheme {
	/**
	 * Back-reference used only at call time; nothing is cached, so the owning theme must return a
	 * tab palette by the time a hover colour is requested.
	 */
	private final McClassicTheme theme;
	private final RGB searchFieldPanelBackgroundColor = new RGB(245, 245, 245);
	private final RGB searchFieldPanelBorderColor = new RGB(221, 221, 221);

	private final RGB menuShelfTextColor = new RGB(0, 0, 0);

	private final RGB normalBottom = new RGB(221, 221, 221);
	private final RGB selectedBottom = new RGB(232, 232, 232);
	private final RGB normalGradientStart = new RGB(244, 244, 244);
	private final RGB normalGradientEnd = new RGB(238, 238, 238);
	/**
	 * The selected gradient holds the same values as the normal one (244 to 238), so the normal
	 * and selected states differ only in their bottom colour, 221 versus 232.
	 */
	private final RGB selectedGradientStart = new RGB(244, 244, 244);
	private final RGB selectedGradientEnd = new RGB(238, 238, 238);

	McClassicMenuTheme(final McClassicTheme theme) {
		this.theme = theme;
	}

	@Override
	public RGB getSearchFieldPanelBackgroundColor() {
		return this.searchFieldPanelBackgroundColor;
	}

	@Override
	public RGB getSearchFieldPanelBorderColor() {
		return this.searchFieldPanelBorderColor;
	}

	@Override
	public RGB getMenuShelfTextColor() {
		return this.menuShelfTextColor;
	}

	@Override
	public MiOpt<MiFontIdentifier> getMenuShelfFont() {
		return McOpt.none();
	}

	@Override
	public int getMenuShelfFontSize() {
		// Evaluated on each call: 9 when the owning theme reports Windows, otherwise 11.
		return this.theme.isWindows() ? 9 : 11;
	}

	@Override
	public int getMenuShelfTextIndent() {
		return 8;
	}

	@Override
	public int getMenuShelfFontWeight() {
		return SWT.BOLD;
	}

	@Override
	public MiOpt<MiFontIdentifier> getMenuItemFont() {
		return McOpt.none();
	}

	@Override
	public int getMenuItemFontSize() {
		return 14;
	}

	@Override
	public int getMenuItemFontWeight() {
		return SWT.NORMAL;
	}

	@Override
	public RGB getNormalTop() {
		// Normal, selected and hover tops all return the shared white constant from McBaseTheme.
		return McBaseTheme.COLOR_WHITE;
	}

	@Override
	public RGB getNormalBottom() {
		return this.normalBottom;
	}

	@Override
	public RGB getSelectedTop() {
		return McBaseTheme.COLOR_WHITE;
	}

	@Override
	public RGB getSelectedBottom() {
		return this.selectedBottom;
	}

	@Override
	public RGB getHoverTop() {
		return McBaseTheme.COLOR_WHITE;
	}

	@Override
	public RGB getHoverBottom() {
		return this.theme.getTab().getL();
	}

	@Override
	public RGB getNormalGradientStart() {
		return this.normalGradientStart;
	}

	@Override
	public RGB getNormalGradientEnd() {
		return this.normalGradientEnd;
	}

	@Override
	public RGB getSelectedGradientStart() {
		return this.selectedGradientStart;
	}

	@Override
	public RGB getSelectedGradientEnd() {
		return this.selectedGradientEnd;
	}

	@Override
	public RGB getHoverGradientStart() {
		return this.theme.getTab().getI();
	}

	@Override
	public RGB getHoverGradientEnd() {
		return this.theme.getTab().getM();
	}

	@Override
	public MiKey getMinimizeMenuIcon() {
		return MeThemeIconsProvider.MINIMIZE_MENU_CLASSIC.get();
	}

	@Override
	public MiOpt<Integer> getTreeItemHeight() {
		return McOpt.none();
	}

	@Override
	public boolean showShelfIcons() {
		return true;
	}

	@Override
	public boolean showItemIcons() {
		return true;
	}
}
