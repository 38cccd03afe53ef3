/*
 * Container name that wraps a key and delegates both definedness and its string form to that key.
 */
package com.zalralix.api.utils.container;

import com.zalralix.util.McKey;
import com.zalralix.util.MiKey;

public final class McContainerName implements MiContainerName {

	private final MiKey name;

	private McContainerName(final MiKey name) {
		this.name = name;
	}

	public static MiContainerName create(final MiKey name) {
		return new McContainerName(name);
	}

	/**
	 * A null string gives an undefined name, because McKey.key maps null to the undefined key.
	 */
	public static MiContainerName create(final String name) {
		return new McContainerName(McKey.key(name));
	}

	/**
	 * Prints as <undefined>, since the undefined key does.
	 */
	public static MiContainerName undefined() {
		return new McContainerName(McKey.undefined());
	}

	@Override
	public boolean isDefined() {
		return this.name.isDefined();
	}

	@Override
	public String toString() {
		return this.name.toString();
	}
}
