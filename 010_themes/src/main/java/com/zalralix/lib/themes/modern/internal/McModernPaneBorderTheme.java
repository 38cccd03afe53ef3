/*
 * Reuses the shared pane border settings but reports the border as disabled.
 */
package com.zalralix.lib.themes.modern.internal;

import com.zalralix.lib.themes.internal.McPaneBorderTheme;

class McModernPaneBorderTheme extends McPaneBorderTheme {

	public McModernPaneBorderTheme(final McModernTheme theme) {
		super(theme);
	}

	@Override
	public boolean isEnabled() {
		return false;
	}
}
