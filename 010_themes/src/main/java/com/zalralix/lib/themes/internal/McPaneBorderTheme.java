/*
 * Gives pane border colors by focus and dirty state. Focused colors are looked up from the theme
 * on each call: dirty uses the tab highlight, clean uses tab shade F, and unfocused clean uses the
 * general background. The remaining three states use fixed colors.
 */
package com.zalralix.lib.themes.internal;

import com.zalralix.lib.themes.MiTheme;

import org.eclipse.swt.graphics.RGB;

public abstract class McPaneBorderTheme implements MiTheme.MiPaneBorderTheme {

	private final McBaseTheme theme;

	private final RGB nonFocusedDirtyBorder = new RGB(255, 170, 170);
	private final RGB potentiallyFocusedDirtyBorder = new RGB(255, 170, 170);
	private final RGB potentiallyFocusedBorder = new RGB(220, 220, 220);

	protected McPaneBorderTheme(final McBaseTheme theme) {
		this.theme = theme;
	}

	@Override
	public RGB getFocusedDirty() {
		return theme.getTabsThemeAdditions().getTabHighlight();
	}

	@Override
	public RGB getFocused() {
		return theme.getTab().getF();
	}

	@Override
	public RGB getNonFocused() {
		return theme.getGeneralBackgroundColor();
	}

	@Override
	public RGB getNonFocusedDirty() {
		return nonFocusedDirtyBorder;
	}

	@Override
	public RGB getPotentiallyFocusedDirty() {
		return potentiallyFocusedDirtyBorder;
	}

	@Override
	public RGB getPotentiallyFocused() {
		return potentiallyFocusedBorder;
	}
}
