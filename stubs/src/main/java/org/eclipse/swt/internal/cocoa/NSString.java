/*
 * Stand-in for SWT's Cocoa NSString (macOS only), over the object table of the OS stand-in.
 */
package org.eclipse.swt.internal.cocoa;

public class NSString {

	public long id;

	public NSString(final long id) {
		this.id = id;
	}

	/**
	 * The text of the string; "" for nil, as an empty message answer gives.
	 */
	public String getString() {
		final Object object = OS.object(this.id);
		return object instanceof String ? (String)object : "";
	}

	public static NSString stringWith(final String string) {
		return new NSString(OS.register(string));
	}
}
