package com.zalralix.widgets.tabs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * A tab folder with an area of action controls beside its tabs.
 */
public class PTabFolder extends CTabFolder {

	private final Composite actions;

	public PTabFolder(final Composite parent, final int style) {
		super(parent, style);
		this.actions = new Composite(this, SWT.NONE);
		this.actions.setLayout(new RowLayout(SWT.HORIZONTAL));
		setTopRight(this.actions);
	}

	/**
	 * The composite that holds the action controls.
	 */
	public Composite getActions() {
		return this.actions;
	}

	/**
	 * Sets the gap in pixels between the action controls.
	 */
	public void setActionsSpacing(final int spacing) {
		((RowLayout)this.actions.getLayout()).spacing = spacing;
		this.actions.layout(true);
	}
}
