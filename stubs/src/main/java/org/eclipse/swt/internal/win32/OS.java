/*
 * Stand-in for SWT's win32 OS class (Windows only). Global memory handles are kept in a table in
 * this JVM; only the calls the client and the clipboard stand-in make are here.
 */
package org.eclipse.swt.internal.win32;

import java.util.HashMap;
import java.util.Map;

public class OS {

	private static final Map<Long, byte[]> globalMemory = new HashMap<>();
	private static long nextHandle = 0x1000;

	/**
	 * Allocates a zero-filled block and returns its handle.
	 */
	public static synchronized long GlobalAlloc(final int uFlags, final int dwBytes) {
		nextHandle += 16;
		globalMemory.put(nextHandle, new byte[dwBytes]);
		return nextHandle;
	}

	public static synchronized void MoveMemory(final long Destination, final byte[] Source, final int Length) {
		System.arraycopy(Source, 0, globalMemory.get(Destination), 0, Length);
	}

	/**
	 * The size in bytes of the block, or 0 for an unknown handle.
	 */
	public static synchronized int GlobalSize(final long hMem) {
		final byte[] block = globalMemory.get(hMem);
		return block == null ? 0 : block.length;
	}

	/**
	 * Frees the block; returns 0 on success and the handle itself for an unknown one.
	 */
	public static synchronized long GlobalFree(final long hMem) {
		return globalMemory.remove(hMem) == null ? hMem : 0;
	}
}
