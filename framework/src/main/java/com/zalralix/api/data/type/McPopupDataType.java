package com.zalralix.api.data.type;

import com.zalralix.util.MiKey;

/**
 * A value picked from the popup named by its key.
 */
public final class McPopupDataType implements MiDataType {

	private final MiKey popupKey;

	private McPopupDataType(final MiKey popupKey) {
		this.popupKey = popupKey;
	}

	public static McPopupDataType get(final MiKey popupKey) {
		return new McPopupDataType(popupKey);
	}

	@Override
	public String toString() {
		return "POPUP(" + this.popupKey + ")";
	}
}
