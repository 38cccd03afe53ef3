/*
 * Singleton data type for times; get always returns the one shared instance, printed as TIME.
 */
package com.zalralix.api.data.type;

public final class McTimeDataType implements MiDataType {

	private static final McTimeDataType INSTANCE = new McTimeDataType();

	private McTimeDataType() {
	}

	public static McTimeDataType get() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "TIME";
	}
}
