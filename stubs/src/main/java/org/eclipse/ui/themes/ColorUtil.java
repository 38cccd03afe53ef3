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
	 * The RGB of the SWT system colour named like its SWT constant, for example "COLOR_WHITE"; a
	 * name that SWT has no constant for gives black. Must be called on the user interface thread.
	 */
	public static RGB getColorValue(final String value) {
		int colorId;
		try {
			colorId = SWT.class.getField(value).getInt(null);
		} catch (final ReflectiveOperationException e) {
			colorId = SWT.COLOR_BLACK;
		}
		return Display.getCurrent().getSystemColor(colorId).getRGB();
	}
}
