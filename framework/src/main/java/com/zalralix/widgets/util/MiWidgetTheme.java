package com.zalralix.widgets.util;

/**
 * The widget theme a client theme hands to the widgets it creates.
 */
public interface MiWidgetTheme {
}
