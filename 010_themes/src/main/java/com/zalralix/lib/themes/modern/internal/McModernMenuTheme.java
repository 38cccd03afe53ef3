/*
 * Modern menu settings. Each top/bottom and gradient start/end pair returns one shared value, and
 * fonts and sizes are chosen by platform and by the constructor flag. Modern icons are used, while
 * shelf and item icons are turned off. The owning theme is queried only for isWindows, and only
 * when a font size is asked for.
 */
package com.zalralix.lib.themes.modern.internal;

import com.zalralix.lib.themes.MiTheme;
import com.zalralix.lib.themes.internal.McFontLoader;
import com.zalralix.lib.themes.internal.MeThemeIconsProvider;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.fonts.MiFontIdentifier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;

class McModernMenuTheme implements MiTheme.MiMenuTheme {

	/**
	 * Background and border hold equal values, so the search panel border does not stand apart
	 * from its fill.
	 */
	private final RGB searchFieldPanelBackgroundColor = new RGB(88, 101, 116);
	private final RGB searchFieldPanelBorderColor = new RGB(88, 101, 116);
	private final RGB menuShelfTextColor = new RGB(255, 255, 255);
	/**
	 * Fixed once in the constructor from the useModernFonts flag.
	 */
	private final MiOpt<MiFontIdentifier> menuShelfFont;
	private final RGB normal = new RGB(88, 101, 116);
	private final RGB selected = new RGB(65, 76, 92);

	/**
	 * Fixed tree item height of 20. The notifications theme reads it too, through the owning
	 * theme's menu.
	 */
	private final MiOpt<Integer> treeItemHeight = McOpt.opt(20);
	private final McModernTheme theme;

	McModernMenuTheme(final McModernTheme theme, final boolean useModernFonts) {
		this.theme = theme;
		// With modern fonts the option comes from McFontLoader's Lato regular entry; without them
		// it is an empty option.
		this.menuShelfFont = useModernFonts ? McFontLoader.LATO_REGULAR.get() : McOpt.<MiFontIdentifier> none();
	}

	@Override
	public RGB getSearchFieldPanelBackgroundColor() {
		return searchFieldPanelBackgroundColor;
	}

	@Override
	public RGB getSearchFieldPanelBorderColor() {
		return searchFieldPanelBorderColor;
	}

	@Override
	public RGB getMenuShelfTextColor() {
		return menuShelfTextColor;
	}

	@Override
	public MiOpt<MiFontIdentifier> getMenuShelfFont() {
		return menuShelfFont;
	}

	@Override
	public int getMenuShelfFontSize() {
		// Computed on every call, not stored: 14 on Windows and 18 elsewhere.
		return theme.isWindows() ? 14 : 18;
	}

	@Override
	public int getMenuShelfTextIndent() {
		return 16;
	}

	@Override
	public int getMenuShelfFontWeight() {
		return SWT.NORMAL;
	}

	@Override
	public MiOpt<MiFontIdentifier> getMenuItemFont() {
		// Always empty whatever the constructor flag, unlike the shelf font. Notifications reuse
		// this value.
		return McOpt.none();
	}

	@Override
	public int getMenuItemFontSize() {
		// 10 on Windows and 12 elsewhere. The notifications theme reuses this size as its own.
		return theme.isWindows() ? 10 : 12;
	}

	@Override
	public int getMenuItemFontWeight() {
		return SWT.NORMAL;
	}

	@Override
	public MiOpt<Integer> getTreeItemHeight() {
		return treeItemHeight;
	}

	@Override
	public RGB getNormalTop() {
		return normal;
	}

	@Override
	public RGB getNormalBottom() {
		return normal;
	}

	@Override
	public RGB getSelectedTop() {
		return selected;
	}

	@Override
	public RGB getSelectedBottom() {
		return selected;
	}

	/**
	 * Hover top and bottom fall back to the normal colors through their getters, so they match the
	 * normal pair.
	 */
	@Override
	public RGB getHoverTop() {
		return getNormalTop();
	}

	@Override
	public RGB getHoverBottom() {
		return getNormalBottom();
	}

	@Override
	public RGB getNormalGradientStart() {
		return normal;
	}

	@Override
	public RGB getNormalGradientEnd() {
		return normal;
	}

	@Override
	public RGB getSelectedGradientStart() {
		return selected;
	}

	@Override
	public RGB getSelectedGradientEnd() {
		return selected;
	}

	/**
	 * The hover gradient, in contrast, takes the selected colors through getSelectedTop and
	 * getSelectedBottom.
	 */
	@Override
	public RGB getHoverGradientStart() {
		return getSelectedTop();
	}

	@Override
	public RGB getHoverGradientEnd() {
		return getSelectedBottom();
	}

	@Override
	public MiKey getMinimizeMenuIcon() {
		return MeThemeIconsProvider.MINIMIZE_MENU_MODERN.get();
	}

	@Override
	public boolean showShelfIcons() {
		return false;
	}

	@Override
	public boolean showItemIcons() {
		return false;
	}

}
