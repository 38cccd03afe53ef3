package com.zalralix.lib.client.eclipse.core.local.mac;

/**
* Context:
* - this is a hack class for using a standard Mac Objective C "NSLocale" through using "reflection"
*   into the JDK/SWT, without any assistance from the Apple development tools
*/
public class NSLocale {

	/**
	 * Each key is turned into an NSString and passed to objectForKey:, so the exact text is the
	 * lookup key.
	 */
	public final static String
		NSLocaleIdentifier = "kCFLocaleIdentifierKey",
		NSLocaleCurrencySymbol = "kCFLocaleCurrencySymbolKey",
		NSLocaleCurrencyCode = "currency",
		NSLocaleDecimalSeparator = "kCFLocaleDecimalSeparatorKey",
		NSLocaleGroupingSeparator = "kCFLocaleGroupingSeparatorKey",
		NSLocaleCountryCode = "kCFLocaleCountryCodeKey",
		NSLocaleLanguageCode = "kCFLocaleLanguageCodeKey";

	final long id;

	NSLocale(long id) {
		this.id = id;
	}

	/**
	 * Returns null when Cocoa returns 0 (nil) for the current locale.
	 */
	public static NSLocale currentLocale() {
		long result = McCocoaBridge.objc_msgSend(McCocoaBridge.class_NSLocale, McCocoaBridge.sel_currentLocale);
		return result != 0 ? new NSLocale(result) : null;
	}

	private final long objectForKey(long key) {
		return McCocoaBridge.objc_msgSend(this.id, McCocoaBridge.sel_objectForKey, key);
	}

	/**
	 * The value for the key is read through SWT's NSString wrapper, so it must be an NSString.
	 */
	public final String stringObjectForKey(String stringKey) {
		long nsstring = objectForKey(McCocoaBridge.getNSStringFromString(stringKey));
		return McCocoaBridge.getStringFromNSString(nsstring);
	}
}
