/*
 * Base for tab-area themes, answering both the theme library's tabs-additions interface and the
 * tabs widget's theme interface. The constructor copies the outline and minimized-tab gradient
 * colors from the theme's tab shades once, so getTab() must already be set; McBaseTheme's
 * constructor ensures this. The highlight and the minimize menu icon are read from the theme on
 * each call instead. They therefore reflect the menu theme even when that theme is created after
 * this object.
 */
package com.zalralix.lib.themes.internal;

import com.zalralix.lib.themes.MiTheme;
import com.zalralix.util.MiKey;
import com.zalralix.widgets.tabs.theme.MiTabsTheme;

import org.eclipse.swt.graphics.RGB;

public abstract class McTabsTheme implements MiTheme.MiTabsThemeAdditions, MiTabsTheme {

	private final McBaseTheme theme;

	/**
	 * A fixed gray that does not depend on the highlight color.
	 */
	private final RGB folderPanelMaxminHoverOutline = new RGB(175, 175, 175);
	/**
	 * The foreground uses the system window-text color, while minimized tabs use white.
	 */
	private final RGB tabControlForeground = McBaseTheme.COLOR_WINDOWTEXT;
	private final RGB tabControlMinimizedForeground = McBaseTheme.COLOR_WHITE;

	private final RGB folderPanelOutline;
	private final RGB tabControlMinimizedBottomAreaStart;
	private final RGB tabControlMinimizedBottomAreaEnd;
	private final RGB tabControlMinimizedTopAreaStart;
	private final RGB tabControlMinimizedTopAreaEnd;
	private final RGB tabControlMinimizedHoveredBottomAreaStart;
	private final RGB tabControlMinimizedHoveredBottomAreaEnd;
	private final RGB tabControlMinimizedHoveredTopAreaStart;
	private final RGB tabControlMinimizedHoveredTopAreaEnd;

	public McTabsTheme(final McBaseTheme theme) {
		this.theme = theme;

		this.folderPanelOutline = theme.getTab().getK();

		// Minimized gradients run from B to F at the bottom and from F to C at the top. The
		// hovered bottom starts at C, which is lighter than B, and the hovered top ends at the
		// plain highlight.
		this.tabControlMinimizedBottomAreaStart = theme.getTab().getB();
		this.tabControlMinimizedBottomAreaEnd = theme.getTab().getF();
		this.tabControlMinimizedTopAreaStart = theme.getTab().getF();
		this.tabControlMinimizedTopAreaEnd = theme.getTab().getC();
		this.tabControlMinimizedHoveredBottomAreaStart = theme.getTab().getC();
		this.tabControlMinimizedHoveredBottomAreaEnd = theme.getTab().getF();
		this.tabControlMinimizedHoveredTopAreaStart = theme.getTab().getF();
		this.tabControlMinimizedHoveredTopAreaEnd = theme.getDefaultHighlightColor();
	}

	/**
	 * Lets subclasses read further theme colors.
	 */
	protected McBaseTheme getTheme() {
		return theme;
	}

	@Override
	public RGB getTabHighlight() {
		return theme.getDefaultHighlightColor();
	}

	public RGB getFolderPanelMaxminHoverOutline() {
		return folderPanelMaxminHoverOutline;
	}

	public RGB getFolderPanelOutline() {
		return folderPanelOutline;
	}

	public RGB getTabControlForeground() {
		return tabControlForeground;
	}

	public RGB getTabControlMinimizedBottomAreaEnd() {
		return tabControlMinimizedBottomAreaEnd;
	}

	public RGB getTabControlMinimizedBottomAreaStart() {
		return tabControlMinimizedBottomAreaStart;
	}

	public RGB getTabControlMinimizedForeground() {
		return tabControlMinimizedForeground;
	}

	public RGB getTabControlMinimizedHoveredBottomAreaEnd() {
		return tabControlMinimizedHoveredBottomAreaEnd;
	}

	public RGB getTabControlMinimizedHoveredBottomAreaStart() {
		return tabControlMinimizedHoveredBottomAreaStart;
	}

	public RGB getTabControlMinimizedHoveredTopAreaEnd() {
		return tabControlMinimizedHoveredTopAreaEnd;
	}

	public RGB getTabControlMinimizedHoveredTopAreaStart() {
		return tabControlMinimizedHoveredTopAreaStart;
	}

	public RGB getTabControlMinimizedTopAreaEnd() {
		return tabControlMinimizedTopAreaEnd;
	}

	public RGB getTabControlMinimizedTopAreaStart() {
		return tabControlMinimizedTopAreaStart;
	}

	public MiKey getMinimizeMenuIcon() {
		return theme.getMenu().getMinimizeMenuIcon();
	}
}
