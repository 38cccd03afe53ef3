/*
 * Single-method access to the current theme; McThemeManager implements it with lazy
 * initialization.
 */
package com.zalralix.lib.themes;

public interface MiThemeManager {
	public MiTheme getCurrentTheme();
}
