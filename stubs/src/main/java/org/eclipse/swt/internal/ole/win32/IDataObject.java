/*
 * Stand-in for SWT's win32 IDataObject (Windows only): a reference-counted view of the clipboard
 * that the COM stand-in holds.
 */
package org.eclipse.swt.internal.ole.win32;

import org.eclipse.swt.internal.win32.OS;

import java.util.HashMap;
import java.util.Map;

public class IDataObject {

	private static final Map<Long, Integer> referenceCounts = new HashMap<>();
	private static long nextAddress = 0x2000;

	private final long address;

	public IDataObject(final long address) {
		this.address = address;
	}

	static synchronized long create() {
		nextAddress += 16;
		referenceCounts.put(nextAddress, 1);
		return nextAddress;
	}

	public int AddRef() {
		synchronized (IDataObject.class) {
			return referenceCounts.merge(this.address, 1, Integer::sum);
		}
	}

	public int Release() {
		synchronized (IDataObject.class) {
			final int count = referenceCounts.getOrDefault(this.address, 1) - 1;
			if (count > 0) {
				referenceCounts.put(this.address, count);
			} else {
				referenceCounts.remove(this.address);
			}
			return count;
		}
	}

	public int QueryGetData(final FORMATETC pFormatetc) {
		synchronized (COM.clipboard) {
			// Only cfFormat is checked and the tymed asked for is ignored, whereas a real data
			// object also rejects an unsupported medium.
			return COM.clipboard.containsKey(pFormatetc.cfFormat) ? COM.S_OK : COM.DV_E_FORMATETC;
		}
	}

	/**
	 * Copies the data into a new global memory block handed over in the medium.
	 */
	public int GetData(final FORMATETC pFormatetc, final STGMEDIUM pmedium) {
		final int result = QueryGetData(pFormatetc);
		if (result != COM.S_OK) {
			return result;
		}
		final byte[] data;
		synchronized (COM.clipboard) {
			data = COM.clipboard.get(pFormatetc.cfFormat);
		}
		if (data == null) {
			return COM.CLIPBRD_E_BAD_DATA;
		}
		final long handle = OS.GlobalAlloc(0, data.length);
		OS.MoveMemory(handle, data, data.length);
		pmedium.tymed = COM.TYMED_HGLOBAL;
		pmedium.unionField = handle;
		return COM.S_OK;
	}
}
