/*
 * Stand-in for SWT's win32 COM class (Windows only) with an OLE clipboard held in this JVM. Text
 * put on it is held as CF_UNICODETEXT: UTF-16LE with a closing NUL.
 */
package org.eclipse.swt.internal.ole.win32;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class COM {

	public static final int S_OK = 0;
	public static final int CF_TEXT = 1;
	public static final int CF_UNICODETEXT = 13;
	public static final int TYMED_HGLOBAL = 1;
	public static final int DV_E_FORMATETC = 0x80040064;
	public static final int CLIPBRD_E_BAD_DATA = 0x800401D3;

	/**
	 * Clipboard formats with their data; null data is a format announced for delayed rendering
	 * that its owner never rendered.
	 */
	static final Map<Integer, byte[]> clipboard = new LinkedHashMap<>();

	/**
	 * Hands out a new data object on the clipboard, with a reference count of one.
	 */
	public static int OleGetClipboard(final long[] ppDataObj) {
		ppDataObj[0] = IDataObject.create();
		return S_OK;
	}

	/**
	 * Empties the clipboard and puts the text on it; null leaves it empty.
	 */
	public static void setClipboardText(final String text) {
		if (text != null) {
			setClipboardData(CF_UNICODETEXT, (text + '\0').getBytes(StandardCharsets.UTF_16LE));
		} else {
			synchronized (clipboard) {
				clipboard.clear();
			}
		}
	}

	/**
	 * Empties the clipboard and puts the data on it in the given format; null data announces the
	 * format without rendering it.
	 */
	public static void setClipboardData(final int format, final byte[] data) {
		synchronized (clipboard) {
			clipboard.clear();
			clipboard.put(format, data);
		}
	}
}
