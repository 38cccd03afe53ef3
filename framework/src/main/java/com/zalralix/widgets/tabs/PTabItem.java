package com.zalralix.widgets.tabs;

import org.eclipse.swt.custom.CTabItem;

/**
 * A tab of a PTabFolder.
 */
public class PTabItem extends CTabItem {

	public PTabItem(final PTabFolder parent, final int style) {
		super(parent, style);
	}

	@Override
	protected void checkSubclass() {
		// subclassing is allowed
	}
}
