/*
 * Checks McColorHelper.blend arithmetic and that the classic theme's tab palette, tabs outline and
 * pane border colours are all derived from its highlight colour. The palette is compared with
 * blends computed here, so changing a blend weight in the theme breaks the matching assertion.
 */
package com.zalralix.lib.themes.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.zalralix.lib.themes.MiTheme;
import com.zalralix.lib.themes.McUiThread;
import com.zalralix.lib.themes.classic.internal.McClassicTheme;

import org.eclipse.swt.graphics.RGB;
import org.junit.jupiter.api.Test;

class McTabColorThemeTest {

	@Test
	void blendRoundsEachPartAndClamps() {
		// Each part is weighted and rounded on its own: 100 × 0.75 = 75 and 255 × 0.25 = 63.75,
		// rounded to 64, giving 75 + 64 = 139 per channel.
		assertEquals(new RGB(139, 139, 139), McColorHelper.blend(new RGB(100, 100, 100), new RGB(255, 255, 255), 0.25));
		assertEquals(new RGB(80, 80, 80), McColorHelper.blend(new RGB(100, 100, 100), new RGB(0, 0, 0), 0.2));
		// 128 + 128 = 256 is clamped
		assertEquals(new RGB(255, 255, 255), McColorHelper.blend(new RGB(255, 255, 255), new RGB(255, 255, 255), 0.5));
		// A weight of 0 returns the first colour unchanged.
		assertEquals(new RGB(10, 20, 30), McColorHelper.blend(new RGB(10, 20, 30), new RGB(255, 255, 255), 0));
	}

	@Test
	void paletteDerivesFromTheHighlightColour() throws Exception {
		// This test opens its own UI thread, and leaving the try block closes it, disposing the
		// display.
		try (McUiThread ui = new McUiThread()) {
			ui.run(() -> {
				final McClassicTheme theme = new McClassicTheme();
				final RGB highlight = theme.getDefaultHighlightColor();
				final RGB white = McBaseTheme.COLOR_WHITE;
				final RGB black = McBaseTheme.COLOR_BLACK;
				final MiTheme.MiTabColorTheme tab = theme.getTab();
				assertEquals(McColorHelper.blend(highlight, white, 0.25), tab.getF());
				assertEquals(McColorHelper.blend(McColorHelper.blend(highlight, white, 0.5), black, 0.4), tab.getK());
				assertEquals(McColorHelper.blend(highlight, black, 0.2), tab.getB());
				assertEquals(McColorHelper.blend(McColorHelper.blend(highlight, white, 0.9), black, 0.4), tab.getH());
				assertEquals(McColorHelper.blend(McColorHelper.blend(highlight, white, 0.8), black, 0.25), tab.getL());
				// the tabs theme and the pane border read the same palette
				assertEquals(tab.getK(), theme.getTabsThemeAdditions().getTabFolderOutline());
				assertEquals(tab.getF(), theme.getPaneBorder().getFocused());
				assertEquals(highlight, theme.getPaneBorder().getFocusedDirty());
			});
		}
	}
}
