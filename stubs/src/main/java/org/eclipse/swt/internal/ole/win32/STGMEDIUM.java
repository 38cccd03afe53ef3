/*
 * Stand-in for SWT's win32 STGMEDIUM (Windows only): the storage medium data is handed over in.
 */
package org.eclipse.swt.internal.ole.win32;

public final class STGMEDIUM {
	public int tymed;
	public long unionField;
}
