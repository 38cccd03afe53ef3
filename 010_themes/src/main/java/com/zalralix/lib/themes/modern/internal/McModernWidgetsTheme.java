/*
 * Extends the shared widgets theme with modern constants: icon keys for the compact filter's
 * record buttons, a table toolbar background of COLOR_WHITE, a fixed ratio and a font size
 * increment of 2, each returning the same result on every call.
 */
package com.zalralix.lib.themes.modern.internal;

import com.zalralix.lib.themes.internal.McBaseTheme;
import com.zalralix.lib.themes.internal.McWidgetsTheme;
import com.zalralix.lib.themes.internal.MeThemeIconsProvider;
import com.zalralix.util.MiKey;

import org.eclipse.swt.graphics.RGB;

public class McModernWidgetsTheme extends McWidgetsTheme {

	/**
	 * Fixed at 0.04 and only read through getClosedInBackgroundRo.
	 */
	private final double closedInBackgroundRo = 0.04;

	protected McModernWidgetsTheme(final McModernTheme theme) {
		super(theme);
	}

	public MiKey getCompactFilterPreviousRecordIcon() {
		return MeThemeIconsProvider.PREV_RECORD_MODERN.get();
	}

	public MiKey getCompactFilterNextRecordIcon() {
		return MeThemeIconsProvider.NEXT_RECORD_MODERN.get();
	}

	public boolean isModern() {
		return true;
	}

	public RGB getTableToolbarBackgroundColor() {
		return McBaseTheme.COLOR_WHITE;
	}

	public double getClosedInBackgroundRo() {
		return this.closedInBackgroundRo;
	}

	public int getCompactFilterFontSizeIncrement() {
		return 2;
	}

}
