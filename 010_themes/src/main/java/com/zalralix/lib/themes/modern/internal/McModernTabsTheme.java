/*
 * Supplies the modern look for tab folders as a fixed set of colors, spacing offsets, fonts, icons
 * and a chevron size that a tab renderer reads through getters. Every color is a final RGB field
 * created once per instance, so its getter returns the same object on each call. The fonts are the
 * only values that depend on a constructor argument: the useModernFonts flag picks either loaded
 * font identifiers or empty options. Font sizes are worked out on each call by asking the owning
 * theme whether it runs on Windows, and the transform methods upper-case tab labels, one string or
 * a whole array.
 */
package com.zalralix.lib.themes.modern.internal;

import com.zalralix.lib.themes.internal.McFontLoader;
import com.zalralix.lib.themes.internal.McTabsTheme;
import com.zalralix.lib.themes.internal.MeThemeIconsProvider;
import com.zalralix.ui.shapes.McArrowFactory;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.fonts.MiFontIdentifier;

import java.util.Arrays;

import org.eclipse.swt.graphics.RGB;

/**
 * Package-private class with a package-private constructor, so instances can only be created from
 * this package, as the modern theme does for its tabs theme.
 */
class McModernTabsTheme extends McTabsTheme {

	/**
	 * The plain folder panel uses 249,249,249 for both areas while its flat variant below uses
	 * 255,255,255; in every start and end pair declared in this class the two values are equal.
	 */
	private final RGB folderPanelBottomAreaStart = new RGB(249, 249, 249);
	private final RGB folderPanelBottomAreaEnd = new RGB(249, 249, 249);
	private final RGB folderPanelTopAreaStart = new RGB(249, 249, 249);
	private final RGB folderPanelTopAreaEnd = new RGB(249, 249, 249);

	private final RGB folderPanelFlatBottomAreaStart = new RGB(255, 255, 255);
	private final RGB folderPanelFlatBottomAreaEnd = new RGB(255, 255, 255);
	private final RGB folderPanelFlatTopAreaStart = new RGB(255, 255, 255);
	private final RGB folderPanelFlatTopAreaEnd = new RGB(255, 255, 255);

	private final RGB itemPanelBottomAreaStart = new RGB(255, 255, 255);
	private final RGB itemPanelBottomAreaEnd = new RGB(255, 255, 255);
	private final RGB itemPanelTopAreaStart = new RGB(255, 255, 255);
	private final RGB itemPanelTopAreaEnd = new RGB(255, 255, 255);
	/**
	 * The only item panel color that differs from 255,255,255.
	 */
	private final RGB itemPanelTopLine = new RGB(207, 207, 207);

	/**
	 * Selected and unselected inner lines and outlines hold the same value, so these getters give
	 * no way to tell selection state apart.
	 */
	private final RGB tabControlSelectedInnerLine = new RGB(255, 255, 255);
	private final RGB tabControlUnselectedInnerLine = new RGB(255, 255, 255);
	private final RGB tabControlSelectedOutline = new RGB(255, 255, 255);
	private final RGB tabControlUnselectedOutline = new RGB(255, 255, 255);

	private final RGB tabControlBottomAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlBottomAreaEnd = new RGB(255, 255, 255);
	private final RGB tabControlTopAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlTopAreaEnd = new RGB(255, 255, 255);

	/**
	 * Selected and hovered areas, flat or not, hold the same values as the normal tab control
	 * areas, so these colors do not vary with selection or hover in this theme.
	 */
	private final RGB tabControlSelectedBottomAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlSelectedBottomAreaEnd = new RGB(255, 255, 255);
	private final RGB tabControlSelectedTopAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlSelectedTopAreaEnd = new RGB(255, 255, 255);

	private final RGB tabControlHoveredBottomAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlHoveredBottomAreaEnd = new RGB(255, 255, 255);
	private final RGB tabControlHoveredTopAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlHoveredTopAreaEnd = new RGB(255, 255, 255);

	private final RGB tabControlFlatBottomAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlFlatBottomAreaEnd = new RGB(255, 255, 255);
	private final RGB tabControlFlatTopAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlFlatTopAreaEnd = new RGB(255, 255, 255);

	private final RGB tabControlFlatSelectedBottomAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlFlatSelectedBottomAreaEnd = new RGB(255, 255, 255);
	private final RGB tabControlFlatSelectedTopAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlFlatSelectedTopAreaEnd = new RGB(255, 255, 255);

	private final RGB tabControlFlatHoveredBottomAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlFlatHoveredBottomAreaEnd = new RGB(255, 255, 255);
	private final RGB tabControlFlatHoveredTopAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlFlatHoveredTopAreaEnd = new RGB(255, 255, 255);

	/**
	 * The plain chevron and the top chevron have separate colors, 57,77,105 and 255,255,255.
	 */
	private final RGB chevronColor = new RGB(57, 77, 105);
	private final RGB topChevronColor = new RGB(255, 255, 255);

	/**
	 * Returned by getTabFolderOutline, the override of the base theme's folder outline color.
	 */
	private final RGB tabFolderOutline = new RGB(57, 67, 79);

	/**
	 * Never null after construction, since both constructor branches assign all three; empty when
	 * the theme was built without modern fonts.
	 */
	private final MiOpt<MiFontIdentifier> sectionTabFont;
	private final MiOpt<MiFontIdentifier> paneTabFont;
	private final MiOpt<MiFontIdentifier> topTabFont;

	/**
	 * The theme is passed to the base class, and the font-size getters later query
	 * getTheme().isWindows() on it.
	 */
	McModernTabsTheme(final McModernTheme theme, final boolean useModernFonts) {
		super(theme);
		if (useModernFonts) {
			// Section and pane tabs are given the same font source, while top tabs get a different
			// one.
			this.sectionTabFont = McFontLoader.SOURCESANSPRO_REGULAR.get();
			this.paneTabFont = McFontLoader.SOURCESANSPRO_REGULAR.get();
			this.topTabFont = McFontLoader.LATO_REGULAR.get();
		} else {
			// Empty options mean no font identifier is supplied for any of the three tab kinds.
			this.sectionTabFont = McOpt.none();
			this.paneTabFont = McOpt.none();
			this.topTabFont = McOpt.none();
		}
	}

	@Override
	public RGB getTabFolderOutline() {
		return this.tabFolderOutline;
	}

	public RGB getFolderPanelBottomAreaEnd() {
		return this.folderPanelBottomAreaEnd;
	}

	public RGB getFolderPanelBottomAreaStart() {
		return this.folderPanelBottomAreaStart;
	}

	public RGB getFolderPanelFlatBottomAreaEnd() {
		return this.folderPanelFlatBottomAreaEnd;
	}

	public RGB getFolderPanelFlatBottomAreaStart() {
		return this.folderPanelFlatBottomAreaStart;
	}

	public RGB getFolderPanelFlatTopAreaEnd() {
		return this.folderPanelFlatTopAreaEnd;
	}

	public RGB getFolderPanelFlatTopAreaStart() {
		return this.folderPanelFlatTopAreaStart;
	}

	public RGB getFolderPanelTopAreaEnd() {
		return this.folderPanelTopAreaEnd;
	}

	public RGB getFolderPanelTopAreaStart() {
		return this.folderPanelTopAreaStart;
	}

	public RGB getItemPanelBottomAreaEnd() {
		return this.itemPanelBottomAreaEnd;
	}

	public RGB getItemPanelBottomAreaStart() {
		return this.itemPanelBottomAreaStart;
	}

	public RGB getItemPanelTopAreaEnd() {
		return this.itemPanelTopAreaEnd;
	}

	public RGB getItemPanelTopAreaStart() {
		return this.itemPanelTopAreaStart;
	}

	/**
	 * Returns the 207,207,207 line color, the one item panel value that is not 255,255,255.
	 */
	public RGB getItemPanelTopLine() {
		return this.itemPanelTopLine;
	}

	public RGB getTabControlSelectedInnerLine() {
		return this.tabControlSelectedInnerLine;
	}

	public RGB getTabControlUnselectedInnerLine() {
		return this.tabControlUnselectedInnerLine;
	}

	public RGB getTabControlSelectedOutline() {
		return this.tabControlSelectedOutline;
	}

	public RGB getTabControlUnselectedOutline() {
		return this.tabControlUnselectedOutline;
	}

	public RGB getTabControlBottomAreaEnd() {
		return this.tabControlBottomAreaEnd;
	}

	public RGB getTabControlBottomAreaStart() {
		return this.tabControlBottomAreaStart;
	}

	public RGB getTabControlTopAreaEnd() {
		return this.tabControlTopAreaEnd;
	}

	public RGB getTabControlTopAreaStart() {
		return this.tabControlTopAreaStart;
	}

	public RGB getTabControlSelectedBottomAreaEnd() {
		return this.tabControlSelectedBottomAreaEnd;
	}

	public RGB getTabControlSelectedBottomAreaStart() {
		return this.tabControlSelectedBottomAreaStart;
	}

	public RGB getTabControlSelectedTopAreaEnd() {
		return this.tabControlSelectedTopAreaEnd;
	}

	public RGB getTabControlSelectedTopAreaStart() {
		return this.tabControlSelectedTopAreaStart;
	}

	public RGB getTabControlHoveredBottomAreaEnd() {
		return this.tabControlHoveredBottomAreaEnd;
	}

	public RGB getTabControlHoveredBottomAreaStart() {
		return this.tabControlHoveredBottomAreaStart;
	}

	public RGB getTabControlHoveredTopAreaEnd() {
		return this.tabControlHoveredTopAreaEnd;
	}

	public RGB getTabControlHoveredTopAreaStart() {
		return this.tabControlHoveredTopAreaStart;
	}

	public RGB getTabControlFlatBottomAreaEnd() {
		return this.tabControlFlatBottomAreaEnd;
	}

	public RGB getTabControlFlatBottomAreaStart() {
		return this.tabControlFlatBottomAreaStart;
	}

	public RGB getTabControlFlatTopAreaEnd() {
		return this.tabControlFlatTopAreaEnd;
	}

	public RGB getTabControlFlatTopAreaStart() {
		return this.tabControlFlatTopAreaStart;
	}

	public RGB getTabControlFlatSelectedBottomAreaEnd() {
		return this.tabControlFlatSelectedBottomAreaEnd;
	}

	public RGB getTabControlFlatSelectedBottomAreaStart() {
		return this.tabControlFlatSelectedBottomAreaStart;
	}

	public RGB getTabControlFlatSelectedTopAreaEnd() {
		return this.tabControlFlatSelectedTopAreaEnd;
	}

	public RGB getTabControlFlatSelectedTopAreaStart() {
		return this.tabControlFlatSelectedTopAreaStart;
	}

	public RGB getTabControlFlatHoveredBottomAreaEnd() {
		return this.tabControlFlatHoveredBottomAreaEnd;
	}

	public RGB getTabControlFlatHoveredBottomAreaStart() {
		return this.tabControlFlatHoveredBottomAreaStart;
	}

	public RGB getTabControlFlatHoveredTopAreaEnd() {
		return this.tabControlFlatHoveredTopAreaEnd;
	}

	public RGB getTabControlFlatHoveredTopAreaStart() {
		return this.tabControlFlatHoveredTopAreaStart;
	}

	/**
	 * Equal to getChevronBottomMargin, both 11.
	 */
	public int getFlatTabBottomMargin() {
		return 11;
	}

	public int getPaneTabMarginIncrease() {
		return 3;
	}

	public int getTabOffset() {
		return -1;
	}

	/**
	 * Upper-cases with the default locale, so the result can vary by locale; "Details" becomes
	 * "DETAILS". A null text throws NullPointerException.
	 */
	public String transform(final String text) {
		return text.toUpperCase();
	}

	/**
	 * Builds a new array of the same length with each element upper-cased, leaving the input
	 * unchanged; {"a","Bc"} gives {"A","BC"}, an empty array gives an empty array, and a null
	 * element throws NullPointerException.
	 */
	public String[] transform(final String[] texts) {
		return Arrays.stream(texts).map(String::toUpperCase).toArray(i -> new String[i]);
	}

	public boolean isModernTabStyle() {
		return true;
	}

	/**
	 * The show icon uses the normal modern pane button key and the close icon the compact one,
	 * each looked up from the icons provider on every call.
	 */
	@Override
	public MiKey getShowFilterListIcon() {
		return MeThemeIconsProvider.NORMAL_PANE_BUTTON_MODERN.get();
	}

	@Override
	public MiKey getCloseFilterListIcon() {
		return MeThemeIconsProvider.COMPACT_PANE_BUTTON_MODERN.get();
	}

	public int getChevronBottomMargin() {
		return 11;
	}

	public RGB getChevronColor() {
		return chevronColor;
	}

	public RGB getTopChevronColor() {
		return topChevronColor;
	}

	/**
	 * Always the LARGE arrow type, whatever the platform or font setting.
	 */
	public McArrowFactory.MeArrowType getChevronSize() {
		return McArrowFactory.MeArrowType.LARGE;
	}

	/**
	 * Returns the option fixed by the constructor; the same instance on every call.
	 */
	public MiOpt<MiFontIdentifier> getSectionTabFont() {
		return this.sectionTabFont;
	}

	/**
	 * Checked on each call rather than cached: 12 on Windows and 15 elsewhere, so the non-Windows
	 * size is 3 larger.
	 */
	public int getSectionTabFontSize() {
		return this.getTheme().isWindows() ? 12 : 15;
	}

	public MiOpt<MiFontIdentifier> getPaneTabFont() {
		return this.paneTabFont;
	}

	/**
	 * Same rule and values as getTopTabFontSize: 10 on Windows, 13 elsewhere.
	 */
	public int getPaneTabFontSize() {
		return this.getTheme().isWindows() ? 10 : 13;
	}

	public MiOpt<MiFontIdentifier> getTopTabFont() {
		return this.topTabFont;
	}

	public int getTopTabFontSize() {
		return this.getTheme().isWindows() ? 10 : 13;
	}

	/**
	 * Text and icon offsets are both 2.
	 */
	public int getTextLocationOffset() {
		return 2;
	}

	public int getIconLocationOffset() {
		return 2;
	}

	/**
	 * Selected and unselected close buttons use the same offset of -1.
	 */
	public int getCloseButtonLocationOffset() {
		return -1;
	}

	public int getSelectedCloseButtonLocationOffset() {
		return -1;
	}

	public int getTabItemPanelOffset() {
		return 6;
	}

	public int getItemPanelTextOffset() {
		return 2;
	}
}
