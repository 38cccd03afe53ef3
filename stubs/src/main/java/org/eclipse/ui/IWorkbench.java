/*
 * Stand-in for the Eclipse workbench (org.eclipse.ui.workbench), which needs a running workbench.
 * Only the members the client calls: the display the program runs.
 */
package org.eclipse.ui;

import org.eclipse.swt.widgets.Display;

public interface IWorkbench {
	public Display getDisplay();
}
