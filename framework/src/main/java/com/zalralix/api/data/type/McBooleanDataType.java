/*
 * Singleton data type for booleans; get always returns the one shared instance, whose string form
 * is BOOLEAN.
 */
package com.zalralix.api.data.type;

public final class McBooleanDataType implements MiDataType {

	private static final McBooleanDataType INSTANCE = new McBooleanDataType();

	private McBooleanDataType() {
	}

	public static McBooleanDataType get() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "BOOLEAN";
	}
}
