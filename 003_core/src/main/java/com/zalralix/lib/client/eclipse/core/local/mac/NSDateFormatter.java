/*
 * Wraps a Cocoa date formatter handle. createDateFormatter sends alloc and then init to the class,
 * and each setter or getter sends one selector to that handle through McCocoaBridge. Set the
 * locale and style before calling getDateFormatString, because the format it reads is the one the
 * formatter derives from them.
 */
package com.zalralix.lib.client.eclipse.core.local.mac;

/**
* Context:
* - this is a hack class for using a standard Mac Objective C "NSDateFormatter" through using "reflection"
*   into the JDK/SWT, without any assistance from the Apple development tools
*/
public class NSDateFormatter {

	/**
	 * Style codes go to Cocoa through the int objc_msgSend overload. NoStyle (0) leaves the date
	 * or time part out of the format.
	 */
	public static final int
		NSDateFormatterNoStyle = 0,
		NSDateFormatterShortStyle = 1,
		NSDateFormatterMediumStyle = 2,
		NSDateFormatterLongStyle = 3,
		NSDateFormatterFullStyle = 4;

	final long id;

	public static NSDateFormatter createDateFormatter() {
		long allocated = McCocoaBridge.objc_msgSend(McCocoaBridge.class_NSDateFormatter, McCocoaBridge.sel_alloc);
		long initialized = McCocoaBridge.objc_msgSend(allocated, McCocoaBridge.sel_init);
		// A zero handle from alloc or init yields null instead of a wrapper, so callers must check
		// the result before use.
		return initialized != 0 ? new NSDateFormatter(initialized) : null;
	}

	NSDateFormatter(long id) {
		this.id = id;
	}

	public final void setLocale(NSLocale locale) {
		McCocoaBridge.objc_msgSend(this.id, McCocoaBridge.sel_setLocale, locale.id);
	}

	public final void setDateStyle(int style) {
		McCocoaBridge.objc_msgSend(this.id, McCocoaBridge.sel_setDateStyle, style);
	}

	public final void setTimeStyle(int style) {
		McCocoaBridge.objc_msgSend(this.id, McCocoaBridge.sel_setTimeStyle, style);
	}

	public String getDateFormatString() {
		long nsstring = McCocoaBridge.objc_msgSend(this.id, McCocoaBridge.sel_dateFormat);
		return McCocoaBridge.getStringFromNSString(nsstring);
	}

	public String getAMSymbol() {
		long nsstring = McCocoaBridge.objc_msgSend(this.id, McCocoaBridge.sel_AMSymbol);
		return McCocoaBridge.getStringFromNSString(nsstring);
	}

	public String getPMSymbol() {
		long nsstring = McCocoaBridge.objc_msgSend(this.id, McCocoaBridge.sel_PMSymbol);
		return McCocoaBridge.getStringFromNSString(nsstring);
	}
}
