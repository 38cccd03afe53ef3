/*
 * Stand-in for the Eclipse workbench's ColorUtil, which needs a running workbench. A "COLOR_..."
 * name is handed on to SWT's system colour of the same name on the current display.
 */
package org.eclipse.ui.themes;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Display;

public final class ColorUtil {

	private ColorUtil() {
	}

	/**
	 * The RGB of the SWT system colour named like its SWT constant, for example "COLOR_WHITE", or
	 * "COLOR_WINDOWTEXT", the Windows name of the text colour in windows (SWT's list foreground).
	 * Must be called on the user interface thread.
	 */
	public static RGB getColorValue(final String value) {
		try {
			final int colorId = SWT.class.getField("COLOR_WINDOWTEXT".equals(value) ? "COLOR_LIST_FOREGROUND" : value).getInt(null);
			return Display.getCurrent().getSystemColor(colorId).getRGB();
		} catch (final ReflectiveOperationException e) {
			throw new IllegalArgumentException("Unknown colour " + value, e);
		}
	}
}
