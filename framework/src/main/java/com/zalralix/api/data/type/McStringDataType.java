/*
 * Unlike the singleton types, each call to get builds a new instance that keeps the optional
 * length it was given.
 */
package com.zalralix.api.data.type;

import com.zalralix.util.MiOpt;

/**
 * A string type, limited to a maximum length or unlimited.
 */
public final class McStringDataType implements MiDataType {

	private final MiOpt<Integer> maximumLength;

	private McStringDataType(final MiOpt<Integer> maximumLength) {
		this.maximumLength = maximumLength;
	}

	public static McStringDataType get(final MiOpt<Integer> maximumLength) {
		return new McStringDataType(maximumLength);
	}

	@Override
	public String toString() {
		// An undefined length prints as STRING; a length of 40 prints as STRING(40).
		return this.maximumLength.isDefined() ? "STRING(" + this.maximumLength.get() + ")" : "STRING";
	}
}
