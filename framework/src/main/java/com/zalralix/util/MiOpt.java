package com.zalralix.util;

/**
 * An optional value: either defined with a value, or none.
 */
public interface MiOpt<T> {

	public boolean isDefined();

	public boolean isNone();

	/**
	 * Throws an McError when the option is none.
	 */
	public T get();
}
