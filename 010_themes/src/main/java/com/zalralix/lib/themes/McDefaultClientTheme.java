/*
 * Lazily created, synchronized singleton; the first getInstance call builds the fonts and colors
 * on the workbench display.
 */
package com.zalralix.lib.themes;

public final class McDefaultClientTheme extends McAbstractClientTheme implements MiClientTheme, MiClientTheme.MiDetailedThemeSettings {

	private static McDefaultClientTheme themeInstance = null;

	private McDefaultClientTheme() {
		super();
	}
	public static synchronized MiClientTheme getInstance() {
		if(themeInstance == null) {
			themeInstance = new McDefaultClientTheme();
		}
		return themeInstance;
	}

}
