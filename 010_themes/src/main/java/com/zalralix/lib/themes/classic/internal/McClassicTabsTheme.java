/*
 * Supplies tab, folder-panel, item-panel and chevron settings for the classic theme on top of the
 * shared McTabsTheme base. Most colours are constants. The selected inner line, both outlines, and
 * the hovered and flat selected or hovered colours are copied from the owning theme's tab palette
 * once, in the constructor, so that palette must be ready before this object is built. Only the
 * folder outline is read from the palette on each call. Layout offsets, margins and font sizes are
 * fixed numbers, fonts are empty options, and the text transforms pass their input through
 * unchanged.
 */
package com.zalralix.lib.themes.classic.internal;

import com.zalralix.lib.themes.internal.McBaseTheme;
import com.zalralix.lib.themes.internal.McTabsTheme;
import com.zalralix.lib.themes.internal.MeThemeIconsProvider;
import com.zalralix.ui.shapes.McArrowFactory;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiKey;
import com.zalralix.util.MiOpt;
import com.zalralix.util.fonts.MiFontIdentifier;

import org.eclipse.swt.graphics.RGB;

class McClassicTabsTheme extends McTabsTheme {
	/**
	 * Kept as the McBaseTheme view of the constructor's McClassicTheme; only getTab() is used
	 * through it.
	 */
	private final McBaseTheme theme;

	private final RGB folderPanelBottomAreaStart = new RGB(233, 233, 233);
	private final RGB folderPanelBottomAreaEnd = new RGB(231, 231, 231);
	private final RGB folderPanelTopAreaStart = new RGB(250, 250, 250);
	private final RGB folderPanelTopAreaEnd = new RGB(240, 240, 240);
	/**
	 * The flat folder panel runs from white at the top (255) through 250 to 246 at the bottom
	 * start, lighter than the non-flat panel, which goes from 250 down to 231.
	 */
	private final RGB folderPanelFlatBottomAreaStart = new RGB(246, 246, 246);
	private final RGB folderPanelFlatBottomAreaEnd = new RGB(250, 250, 250);
	private final RGB folderPanelFlatTopAreaStart = new RGB(255, 255, 255);
	private final RGB folderPanelFlatTopAreaEnd = new RGB(250, 250, 250);

	private final RGB itemPanelBottomAreaStart = new RGB(233, 233, 233);
	private final RGB itemPanelBottomAreaEnd = new RGB(231, 231, 231);
	private final RGB itemPanelTopAreaStart = new RGB(250, 250, 250);
	private final RGB itemPanelTopAreaEnd = new RGB(240, 240, 240);
	private final RGB itemPanelTopLine = new RGB(221, 221, 221);
	/**
	 * Blank final set in the constructor from the tab palette, like every other field below that
	 * has no initializer.
	 */
	private final RGB tabControlSelectedInnerLine;

	/**
	 * The unselected inner line is plain white, while the selected one comes from palette entry I.
	 */
	private final RGB tabControlUnselectedInnerLine = new RGB(255, 255, 255);
	private final RGB tabControlSelectedOutline;
	private final RGB tabControlUnselectedOutline;
	private final RGB tabControlBottomAreaStart = new RGB(224, 224, 224);
	private final RGB tabControlBottomAreaEnd = new RGB(234, 234, 234);
	private final RGB tabControlTopAreaStart = new RGB(252, 252, 252);
	private final RGB tabControlTopAreaEnd = new RGB(238, 238, 238);
	private final RGB tabControlSelectedBottomAreaStart = new RGB(235, 235, 235);
	private final RGB tabControlSelectedBottomAreaEnd = new RGB(250, 250, 250);
	private final RGB tabControlSelectedTopAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlSelectedTopAreaEnd = new RGB(250, 250, 250);
	private final RGB tabControlHoveredBottomAreaStart;
	private final RGB tabControlHoveredBottomAreaEnd;
	/**
	 * The hovered top starts white (255) in both the plain and flat styles; its end comes from the
	 * palette.
	 */
	private final RGB tabControlHoveredTopAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlHoveredTopAreaEnd;
	private final RGB tabControlFlatBottomAreaStart = new RGB(235, 235, 235);
	private final RGB tabControlFlatBottomAreaEnd = new RGB(248, 248, 248);
	private final RGB tabControlFlatTopAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlFlatTopAreaEnd = new RGB(250, 250, 250);
	private final RGB tabControlFlatSelectedBottomAreaStart;
	private final RGB tabControlFlatSelectedBottomAreaEnd;
	private final RGB tabControlFlatSelectedTopAreaStart;
	private final RGB tabControlFlatSelectedTopAreaEnd;
	private final RGB tabControlFlatHoveredBottomAreaStart;
	private final RGB tabControlFlatHoveredBottomAreaEnd;
	private final RGB tabControlFlatHoveredTopAreaStart = new RGB(255, 255, 255);
	private final RGB tabControlFlatHoveredTopAreaEnd;
	private final RGB chevronColor = new RGB(0, 0, 0);

	McClassicTabsTheme(final McClassicTheme theme) {
		// The base class receives the theme first, as Java requires. The palette reads below then
		// each run once, so later getter calls return these captured values.
		super(theme);
		this.theme = theme;
		this.tabControlSelectedInnerLine = theme.getTab().getI();
		this.tabControlSelectedOutline = theme.getTab().getK();
		this.tabControlUnselectedOutline = theme.getTab().getK();
		this.tabControlHoveredBottomAreaStart = theme.getTab().getM();
		this.tabControlHoveredBottomAreaEnd = theme.getTab().getI();
		this.tabControlHoveredTopAreaEnd = theme.getTab().getI();
		this.tabControlFlatSelectedBottomAreaStart = theme.getTab().getB();
		this.tabControlFlatSelectedBottomAreaEnd = theme.getTab().getF();
		this.tabControlFlatSelectedTopAreaStart = theme.getTab().getM();
		this.tabControlFlatSelectedTopAreaEnd = theme.getTab().getF();
		this.tabControlFlatHoveredBottomAreaStart = theme.getTab().getM();
		this.tabControlFlatHoveredBottomAreaEnd = theme.getTab().getI();
		this.tabControlFlatHoveredTopAreaEnd = theme.getTab().getI();
	}

	/**
	 * Unlike the captured fields, this asks the palette on each call; it uses the same entry K as
	 * the outlines.
	 */
	@Override
	public RGB getTabFolderOutline() {
		return theme.getTab().getK();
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
	 * Fixed layout numbers for classic tabs: the flat bottom margin is 8, and the other margins
	 * and offsets here are 0.
	 */
	public int getFlatTabBottomMargin() {
		return 8;
	}

	public int getPaneTabMarginIncrease() {
		return 0;
	}

	public int getTabOffset() {
		return 0;
	}

	/**
	 * Identity: returns the given string unchanged, null included.
	 */
	public String transform(final String text) {
		return text;
	}

	/**
	 * Returns the very array passed in, not a copy, so any change a caller makes to the result
	 * also changes the input.
	 */
	public String[] transform(final String[] texts) {
		return texts;
	}

	public boolean isModernTabStyle() {
		return false;
	}

	/**
	 * Icon keys are looked up through get() on the classic pane-button entries on each call.
	 */
	@Override
	public MiKey getShowFilterListIcon() {
		return MeThemeIconsProvider.NORMAL_PANE_BUTTON_CLASSIC.get();
	}

	@Override
	public MiKey getCloseFilterListIcon() {
		return MeThemeIconsProvider.COMPACT_PANE_BUTTON_CLASSIC.get();
	}

	public int getChevronBottomMargin() {
		return 0;
	}

	/**
	 * Chevron and top chevron return one shared black RGB instance.
	 */
	public RGB getChevronColor() {
		return this.chevronColor;
	}

	public RGB getTopChevronColor() {
		return this.chevronColor;
	}

	public McArrowFactory.MeArrowType getChevronSize() {
		return McArrowFactory.MeArrowType.NORMAL;
	}

	/**
	 * No specific fonts are set; sizes are 13 for section and top tabs and 11 for pane tabs.
	 */
	public MiOpt<MiFontIdentifier> getSectionTabFont() {
		return McOpt.none();
	}

	public int getSectionTabFontSize() {
		return 13;
	}

	public MiOpt<MiFontIdentifier> getPaneTabFont() {
		return McOpt.none();
	}

	public int getPaneTabFontSize() {
		return 11;
	}

	public MiOpt<MiFontIdentifier> getTopTabFont() {
		return McOpt.none();
	}

	public int getTopTabFontSize() {
		return 13;
	}

	public int getTextLocationOffset() {
		return 0;
	}

	public int getIconLocationOffset() {
		return 0;
	}

	public int getCloseButtonLocationOffset() {
		return 0;
	}

	/**
	 * The selected close button gets an offset of 1, versus 0 for the unselected one.
	 */
	public int getSelectedCloseButtonLocationOffset() {
		return 1;
	}

	public int getTabItemPanelOffset() {
		return 0;
	}

	public int getItemPanelTextOffset() {
		return 0;
	}
}
