package com.zalralix.api.data.datavalue;

/**
 * A string value without a length limit, or the null string value.
 */
public final class McStringDataValue extends McDataValue {

	private static final McStringDataValue NULL = new McStringDataValue(null);

	private final String value;

	private McStringDataValue(final String value) {
		this.value = value;
	}

	/**
	 * A null string gives the null value.
	 */
	public static McStringDataValue createUnlimited(final String value) {
		return value == null ? NULL : new McStringDataValue(value);
	}

	public static McStringDataValue getNull() {
		return NULL;
	}

	@Override
	public String toString() {
		return this.value == null ? "null" : this.value;
	}
}
