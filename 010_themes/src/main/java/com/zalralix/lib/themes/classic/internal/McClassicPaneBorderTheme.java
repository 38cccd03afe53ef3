/*
 * Classic pane border: passes the theme to the McPaneBorderTheme constructor and overrides
 * isEnabled to return true.
 */
package com.zalralix.lib.themes.classic.internal;

import com.zalralix.lib.themes.internal.McPaneBorderTheme;

class McClassicPaneBorderTheme extends McPaneBorderTheme {

	public McClassicPaneBorderTheme(final McClassicTheme theme) {
		super(theme);
	}

	@Override
	public boolean isEnabled() {
		return true;
	}
}
