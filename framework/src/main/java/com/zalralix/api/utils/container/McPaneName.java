/*
 * Pane name that pairs a key with the kind of pane it names; both are kept as given.
 */
package com.zalralix.api.utils.container;

import com.zalralix.util.MiKey;

public final class McPaneName implements MiPaneName {

	private final MiKey name;
	private final MePaneType paneType;

	private McPaneName(final MiKey name, final MePaneType paneType) {
		this.name = name;
		this.paneType = paneType;
	}

	public static MiPaneName create(final MiKey name, final MePaneType paneType) {
		return new McPaneName(name, paneType);
	}

	@Override
	public MePaneType getPaneType() {
		return this.paneType;
	}

	@Override
	public String toString() {
		// A TABLE pane keyed Lines prints as TABLE:Lines.
		return this.paneType + ":" + this.name;
	}
}
