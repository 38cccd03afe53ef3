/*
 * Singleton data type for amounts; get always returns the one shared instance, whose string form
 * is AMOUNT.
 */
package com.zalralix.api.data.type;

public final class McAmountDataType implements MiDataType {

	private static final McAmountDataType INSTANCE = new McAmountDataType();

	private McAmountDataType() {
	}

	public static McAmountDataType get() {
		return INSTANCE;
	}

	@Override
	public String toString() {
		return "AMOUNT";
	}
}
