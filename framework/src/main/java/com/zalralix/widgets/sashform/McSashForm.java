package com.zalralix.widgets.sashform;

import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;

/**
 * The client's sash form; the theme sets its sash width.
 */
public class McSashForm extends SashForm {

	public McSashForm(final Composite parent, final int style) {
		super(parent, style);
	}
}
