/*
 * Keeps one wrapper for the general pasteboard handle and reads it through McCocoaBridge.
 * getStringDataLength fetches the data stored under the plain-string type and returns its length
 * as an int.
 */
package com.zalralix.lib.client.eclipse.core.local.mac;

/**
 * Basic access to the general Cocoa NSPasteboard through {@link McCocoaBridge}.
 */
public final class NSPasteboard {

	private static final long
		class_NSPasteboard = McCocoaBridge.objc_getClass("NSPasteboard"),
		sel_generalPasteboard = McCocoaBridge.sel_registerName("generalPasteboard"),
		sel_dataForType = McCocoaBridge.sel_registerName("dataForType:"),
		sel_dataLength = McCocoaBridge.sel_registerName("length"),
		sel_types = McCocoaBridge.sel_registerName("types"),
		sel_stringForType = McCocoaBridge.sel_registerName("stringForType:");

	final long id;
	/**
	 * Set on the first getInstance call that gets a nonzero handle. A zero result leaves it null,
	 * so the next call asks Cocoa again.
	 */
	private static NSPasteboard pasteboard = null;

	private NSPasteboard(long id) {
		this.id = id;
	}

	public static NSPasteboard getInstance() {
		if (pasteboard == null) {
			long result = McCocoaBridge.objc_msgSend(class_NSPasteboard, sel_generalPasteboard);
			pasteboard = result != 0 ? new NSPasteboard(result) : null;
		}
		return pasteboard;
	}

	public long getTypes() {
		return McCocoaBridge.objc_msgSend(this.id, sel_types);
	}

	public long getStringForType(String typeName) {
		final long type = McCocoaBridge.getNSStringFromString(typeName);
		return McCocoaBridge.objc_msgSend(this.id, sel_stringForType, type);
	}

	public int getStringDataLength() {
		final long type = McCocoaBridge.getNSStringFromString("NSStringPboardType");
		final long data = McCocoaBridge.objc_msgSend(this.id, sel_dataForType, type);
		// When the pasteboard holds no string data, dataForType: answers nil (0). A message sent
		// to nil returns 0, so the length comes out as 0 and not as an error.
		final long length = McCocoaBridge.objc_msgSend(data, sel_dataLength);
		return (int)length;
	}
}
