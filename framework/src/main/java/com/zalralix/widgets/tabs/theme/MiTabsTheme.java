package com.zalralix.widgets.tabs.theme;

/**
 * The look of the tab folders, given by the current client theme.
 */
public interface MiTabsTheme {
}
