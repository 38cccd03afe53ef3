/*
 * Classic-theme marker type; extends MiTheme without adding members.
 */
package com.zalralix.lib.themes.classic;

import com.zalralix.lib.themes.MiTheme;

public interface MiClassicTheme extends MiTheme {}
