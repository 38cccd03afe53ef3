/*
 * Widget settings for the classic look: classic record-navigation icons, a non-modern flag, a
 * toolbar background taken from the inherited general background, and no extra font size for
 * compact filters.
 */
package com.zalralix.lib.themes.classic.internal;

import com.zalralix.lib.themes.internal.McWidgetsTheme;
import com.zalralix.lib.themes.internal.MeThemeIconsProvider;
import com.zalralix.util.MiKey;

import org.eclipse.swt.graphics.RGB;

public class McClassicWidgetsTheme extends McWidgetsTheme {

	private final double closedInBackgroundRo = 0.1;

	protected McClassicWidgetsTheme(final McClassicTheme theme) {
		super(theme);
	}

	public MiKey getCompactFilterPreviousRecordIcon() {
		return MeThemeIconsProvider.PREV_RECORD_CLASSIC.get();
	}

	public MiKey getCompactFilterNextRecordIcon() {
		return MeThemeIconsProvider.NEXT_RECORD_CLASSIC.get();
	}

	public boolean isModern() {
		return false;
	}

	public RGB getTableToolbarBackgroundColor() {
		return getGeneralBackground();
	}

	public double getClosedInBackgroundRo() {
		return closedInBackgroundRo;
	}

	/**
	 * Zero leaves the compact filter font at its base size.
	 */
	public int getCompactFilterFontSizeIncrement() {
		return 0;
	}
}
