/*
 * Stand-in for the Eclipse workbench's PlatformUI, which needs a running workbench. Its workbench
 * hands out SWT's default display, the one the program runs its user interface on.
 */
package org.eclipse.ui;

import org.eclipse.swt.widgets.Display;

public final class PlatformUI {

	private static final IWorkbench WORKBENCH = new IWorkbench() {
		@Override
		public Display getDisplay() {
			return Display.getDefault();
		}
	};

	private PlatformUI() {
	}

	public static IWorkbench getWorkbench() {
		return WORKBENCH;
	}
}
