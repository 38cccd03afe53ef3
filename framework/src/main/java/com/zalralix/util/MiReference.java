package com.zalralix.util;

/**
 * Gives access to a value.
 */
public interface MiReference<T> {

	public T get();

	/**
	 * Creates the value of a reference.
	 */
	public interface MiInitializer<T> {
		T initialize();
	}
}
