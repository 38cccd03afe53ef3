package com.zalralix.api.utils.container;

/**
 * The name of a container.
 */
public interface MiContainerName {
	public boolean isDefined();
}
