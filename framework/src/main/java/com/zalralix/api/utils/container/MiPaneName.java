package com.zalralix.api.utils.container;

/**
 * The name of a pane, with the kind of pane it names.
 */
public interface MiPaneName {
	public MePaneType getPaneType();
}
