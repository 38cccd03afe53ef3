/*
 * Stand-in for SWT's win32 TextTransfer (Windows only; GTK's TransferData lacks the win32 fields).
 * It lists the clipboard formats text is read in: CF_UNICODETEXT, then CF_TEXT.
 */
package com.zalralix.stubs;

import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.ole.win32.FORMATETC;

public final class McWin32TextTransfer {

	/**
	 * One supported type, with the win32 fields of SWT's TransferData.
	 */
	public static final class McTransferData {
		public FORMATETC formatetc = new FORMATETC();
		public long pIDataObject;
		public int result;

		McTransferData(final int format) {
			this.formatetc.cfFormat = format;
			this.formatetc.tymed = COM.TYMED_HGLOBAL;
		}
	}

	public McTransferData[] getSupportedTypes() {
		return new McTransferData[] { new McTransferData(COM.CF_UNICODETEXT), new McTransferData(COM.CF_TEXT) };
	}
}
