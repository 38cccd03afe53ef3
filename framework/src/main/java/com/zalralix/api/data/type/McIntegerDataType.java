/*
 * Singleton data type for integers; get always returns the one shared instance, whose string form
 * is INTEGER.
 */
package com.zalralix.api.data.type;

public final class McIntegerDataType implements MiDataType {

	private static final McIntegerDataType INSTANCE = new McIntegerDataType();

	private McIntegerDataType() {
	}

	public static McIntegerDataType get() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "INTEGER";
	}
}
