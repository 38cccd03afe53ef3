package com.zalralix.widgets.util;

/**
 * The widget theme used when a client theme sets none of its own.
 */
public class McDefaultWidgetTheme implements MiWidgetTheme {
}
