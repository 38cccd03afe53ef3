/*
 * Marker type for modern themes that adds nothing to MiTheme.
 */
package com.zalralix.lib.themes.modern;

import com.zalralix.lib.themes.MiTheme;

public interface MiModernTheme extends MiTheme {

}
