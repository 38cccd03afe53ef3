/*
 * Singleton data type for reals; get always returns the one shared instance, printed as REAL.
 */
package com.zalralix.api.data.type;

public final class McRealDataType implements MiDataType {

	private static final McRealDataType INSTANCE = new McRealDataType();

	private McRealDataType() {
	}

	public static McRealDataType get() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "REAL";
	}
}
