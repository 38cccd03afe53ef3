/*
 * Modern sidebar and menu dock settings. Every color getter returns the same single RGB instance,
 * so the sidebar and the dock backgrounds and borders all share one color. Dock info uses orange
 * and is not shown top to bottom.
 */
package com.zalralix.lib.themes.modern.internal;

import com.zalralix.lib.themes.MiTheme;
import com.zalralix.ui.style.McColor;

import org.eclipse.swt.graphics.RGB;

class McModernSidebarTheme implements MiTheme.MiSidebarTheme {

	/**
	 * One instance shared by nine getters, so any change to its fields shows up in all of them.
	 */
	private final RGB sidebarColor = new RGB(88, 101, 116);

	@Override
	public RGB getSidebarTopColor() {
		return sidebarColor;
	}

	@Override
	public RGB getSidebarBottomColor() {
		return sidebarColor;
	}

	@Override
	public RGB getSidebarBorderColor() {
		return sidebarColor;
	}

	@Override
	public RGB getMenuDockCollapsedBackgroundTopColor() {
		return sidebarColor;
	}

	@Override
	public RGB getMenuDockCollapsedBackgroundBottomColor() {
		return sidebarColor;
	}

	@Override
	public RGB getMenuDockExpandedBackgroundTopColor() {
		return sidebarColor;
	}

	@Override
	public RGB getMenuDockExpandedBackgroundBottomColor() {
		return sidebarColor;
	}

	@Override
	public RGB getMenuDockBorderColor() {
		return sidebarColor;
	}

	@Override
	public RGB getMenuDockHighlightBorderColor() {
		return sidebarColor;
	}

	@Override
	public McColor.MeColorName getSidebarDockInfoColor() {
		return McColor.MeColorName.ORANGE;
	}

	@Override
	public boolean getDockInfoTopToBottom() {
		return false;
	}
}
