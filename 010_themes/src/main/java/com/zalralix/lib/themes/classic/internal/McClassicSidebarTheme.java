/*
 * Supplies fixed sidebar and menu-dock colours for the classic theme and holds no reference to an
 * owning theme, so every value is a per-instance constant. The sidebar runs from a pale blue top
 * to a deeper blue-grey bottom. The dock switches to a brighter blue pair when expanded. Dock info
 * uses the named red colour and is marked top-to-bottom.
 */
package com.zalralix.lib.themes.classic.internal;

import com.zalralix.lib.themes.MiTheme;
import com.zalralix.ui.style.McColor;

import org.eclipse.swt.graphics.RGB;

class McClassicSidebarTheme implements MiTheme.MiSidebarTheme {
	private final RGB sidebarTopColor = new RGB(245, 248, 251);
	private final RGB sidebarBottomColor = new RGB(215, 222, 239);
	private final RGB sidebarBorderColor = new RGB(142, 149, 152);

	/**
	 * The collapsed dock background repeats the sidebar top and bottom values (245,248,251 and
	 * 215,222,239), but as separate RGB objects.
	 */
	private final RGB menuDockCollapsedBackgroundTopColor = new RGB(245, 248, 251);
	private final RGB menuDockCollapsedBackgroundBottomColor = new RGB(215, 222, 239);
	private final RGB menuDockExpandedBackgroundTopColor = new RGB(230, 240, 252);
	private final RGB menuDockExpandedBackgroundBottomColor = new RGB(179, 211, 244);
	private final RGB menuDockBorderColor = new RGB(182, 188, 204);
	private final RGB menuDockHighlightBorderColor = new RGB(255, 255, 255);

	@Override
	public RGB getSidebarTopColor() {
		return this.sidebarTopColor;
	}

	@Override
	public RGB getSidebarBottomColor() {
		return this.sidebarBottomColor;
	}

	@Override
	public RGB getSidebarBorderColor() {
		return this.sidebarBorderColor;
	}

	@Override
	public RGB getMenuDockCollapsedBackgroundTopColor() {
		return this.menuDockCollapsedBackgroundTopColor;
	}

	@Override
	public RGB getMenuDockCollapsedBackgroundBottomColor() {
		return this.menuDockCollapsedBackgroundBottomColor;
	}

	@Override
	public RGB getMenuDockExpandedBackgroundTopColor() {
		return this.menuDockExpandedBackgroundTopColor;
	}

	@Override
	public RGB getMenuDockExpandedBackgroundBottomColor() {
		return this.menuDockExpandedBackgroundBottomColor;
	}

	@Override
	public RGB getMenuDockBorderColor() {
		return this.menuDockBorderColor;
	}

	@Override
	public RGB getMenuDockHighlightBorderColor() {
		return this.menuDockHighlightBorderColor;
	}

	@Override
	public McColor.MeColorName getSidebarDockInfoColor() {
		return McColor.MeColorName.RED;
	}

	@Override
	public boolean getDockInfoTopToBottom() {
		return true;
	}
}
