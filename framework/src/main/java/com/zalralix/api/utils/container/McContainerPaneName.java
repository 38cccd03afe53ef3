/*
 * Joins a container name and a pane name into one name, or holds neither when undefined.
 */
package com.zalralix.api.utils.container;

public final class McContainerPaneName implements MiContainerPaneName {

	private final MiContainerName containerName;
	private final MiPaneName paneName;

	private McContainerPaneName(final MiContainerName containerName, final MiPaneName paneName) {
		this.containerName = containerName;
		this.paneName = paneName;
	}

	public static MiContainerPaneName create(final MiContainerName containerName, final MiPaneName paneName) {
		return new McContainerPaneName(containerName, paneName);
	}

	public static MiContainerPaneName undefined() {
		return new McContainerPaneName(null, null);
	}

	@Override
	public String toString() {
		// Only the pane name is tested, so any instance with a null pane prints <undefined>;
		// otherwise container Orders with a TABLE pane keyed Lines prints Orders.TABLE:Lines.
		return this.paneName == null ? "<undefined>" : this.containerName + "." + this.paneName;
	}
}
