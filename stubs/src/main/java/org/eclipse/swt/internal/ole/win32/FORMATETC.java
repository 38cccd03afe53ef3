/*
 * Stand-in for SWT's win32 FORMATETC (Windows only): the clipboard format and storage medium asked
 * for.
 */
package org.eclipse.swt.internal.ole.win32;

public final class FORMATETC {
	public int cfFormat;
	public int tymed;
}
