/*
 * Reports the byte length of the plain-string data on the general macOS pasteboard, whatever
 * transfer is passed, and returns -1 when no pasteboard handle can be obtained.
 */
package com.zalralix.lib.client.eclipse.core.clipboard;

import com.zalralix.lib.client.eclipse.core.clipboard.base.McAbstractPlatformClipboard;
import com.zalralix.lib.client.eclipse.core.local.mac.NSPasteboard;

public final class McMacPasteboard extends McAbstractPlatformClipboard {
	@Override
	public int getClipboardSize(Object transfer) {
		return getMacPasteboardSize();
	}

	public static int getMacPasteboardSize() {
		NSPasteboard pboard = NSPasteboard.getInstance();
		if (pboard != null) return pboard.getStringDataLength();
		return -1;
	}
}
