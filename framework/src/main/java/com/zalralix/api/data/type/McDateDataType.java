/*
 * Singleton data type for dates; get always returns the one shared instance, printed as DATE.
 */
package com.zalralix.api.data.type;

public final class McDateDataType implements MiDataType {

	private static final McDateDataType INSTANCE = new McDateDataType();

	private McDateDataType() {
	}

	public static McDateDataType get() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "DATE";
	}
}
