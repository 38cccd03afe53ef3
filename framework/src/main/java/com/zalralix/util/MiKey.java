package com.zalralix.util;

/**
 * A name used as an identifier. Keys are equal when their names are equal.
 */
public interface MiKey {

	public boolean isDefined();

	/**
	 * True when the key is defined and its name matches the given name, ignoring case.
	 */
	public boolean isLike(String name);
}
