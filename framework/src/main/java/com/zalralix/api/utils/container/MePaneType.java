package com.zalralix.api.utils.container;

/**
 * The kinds of pane a container shows.
 */
public enum MePaneType {
	FILTER,
	CARD,
	TABLE
}
