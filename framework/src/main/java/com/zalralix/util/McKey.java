/*
 * Key that wraps a name, where a null name stands for the undefined key; equality, hashing and
 * string form all follow the name.
 */
package com.zalralix.util;

import java.util.Objects;

public final class McKey implements MiKey {

	private static final McKey UNDEFINED = new McKey(null);

	private final String name;

	private McKey(final String name) {
		this.name = name;
	}

	/**
	 * A null name gives the undefined key.
	 */
	public static MiKey key(final String name) {
		// Only non-null names create new keys, so all undefined keys obtained here are the one
		// shared instance.
		return name == null ? UNDEFINED : new McKey(name);
	}

	public static MiKey undefined() {
		return UNDEFINED;
	}

	@Override
	public boolean isDefined() {
		return this.name != null;
	}

	@Override
	public boolean isLike(final String otherName) {
		// An undefined key never matches, not even a null name; a key named Total is like total.
		return this.name != null && this.name.equalsIgnoreCase(otherName);
	}

	@Override
	public boolean equals(final Object other) {
		// Keys with the same name are equal, and two keys with null names are equal as well.
		return other instanceof McKey && Objects.equals(this.name, ((McKey)other).name);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(this.name);
	}

	@Override
	public String toString() {
		// Undefined keys print as <undefined>.
		return this.name == null ? "<undefined>" : this.name;
	}
}
