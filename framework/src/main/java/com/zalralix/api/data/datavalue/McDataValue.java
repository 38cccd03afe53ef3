package com.zalralix.api.data.datavalue;

/**
 * Base of the values that expressions work on.
 */
public abstract class McDataValue {

	/**
	 * True for the null value of a type.
	 */
	public abstract boolean isNull();
}
