package com.zalralix.api.utils.container;

/**
 * A pane named within its container.
 */
public interface MiContainerPaneName {
}
