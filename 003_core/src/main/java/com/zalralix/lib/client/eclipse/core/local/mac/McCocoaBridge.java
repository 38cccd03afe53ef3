/*
 * Lets the other classes here send Objective-C messages as raw long handles by calling SWT's
 * internal Cocoa OS and NSString classes through reflection. Class and selector handles come from
 * objc_getClass and sel_registerName, and messages go through the objc_msgSend overloads. Each
 * reflective failure is rethrown as an McError that names the call. The static handle fields are
 * resolved while the class initializes, so a failed lookup there makes class initialization fail.
 * The main method shows the call order: get a locale, create a formatter, set its locale and
 * style, then read strings.
 */
package com.zalralix.lib.client.eclipse.core.local.mac;

import com.zalralix.util.errorhandling.McError;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/*
* Maps the Cocoa calls that are needed here one-to-one onto SWT's internal
* Cocoa classes, which are reached through reflection.
*/
public final class McCocoaBridge {

	private McCocoaBridge() {
		// prevent instantiation
	}

	/**
	 * Resolves the SWT class by name on every call, so no reference to it is held here. A missing
	 * class reaches callers as ClassNotFoundException, which they wrap in McError.
	 */
	private static final Class getOS() throws ClassNotFoundException {
		return Class.forName("org.eclipse.swt.internal.cocoa.OS");
	}

	public static final long objc_getClass(String className) {
		try {
			Method getClass = getOS().getMethod("objc_getClass", String.class);
			// invoke gets a null receiver because the SWT method is static. The boxed Long it
			// returns is unboxed to the raw class handle.
			return ((Long)getClass.invoke(null, className)).longValue();
		} catch (Exception e) {
			throw McError.create("Error calling native 'getClass' method", e);
		}
	}

	public static final long sel_registerName(String selectorName) {
		try {
			Method registerName = getOS().getMethod("sel_registerName", String.class);
			return ((Long)registerName.invoke(null, selectorName)).longValue();
		} catch (Exception e) {
			throw McError.create("Error calling native 'registerName' method", e);
		}
	}

	/**
	 * Sends a message with no arguments, such as alloc, init or dateFormat. The method is looked
	 * up by its exact (long, long) signature on every call.
	 */
	public static final long objc_msgSend(long id, long sel) {
		try {
			Method msgSend = getOS().getMethod("objc_msgSend", new Class[] {Long.TYPE, Long.TYPE});
			return ((Long)msgSend.invoke(null, id, sel)).longValue();
		} catch (Exception e) {
			throw McError.create("Error calling native 'objc_msgSend' method", e);
		}
	}

	/**
	 * This overload carries object handles as the argument, such as a locale for setLocale: or an
	 * NSString key for objectForKey:.
	 */
	public static final long objc_msgSend(long id, long sel, long arg) {
		try {
			Method msgSend = getOS().getMethod("objc_msgSend", new Class[] {Long.TYPE, Long.TYPE, Long.TYPE});
			return ((Long)msgSend.invoke(null, id, sel, arg)).longValue();
		} catch (Exception e) {
			throw McError.create("Error calling native 'objc_msgSend' method", e);
		}
	}

	/**
	 * This overload carries plain int codes, such as the date-style constants. Because it asks for
	 * the (long, long, int) signature, passing an int selects a different SWT method than the long
	 * overload does.
	 */
	static final long objc_msgSend(long id, long sel, int arg) {
		try {
			Method msgSend = getOS().getMethod("objc_msgSend", new Class[] {Long.TYPE, Long.TYPE, Integer.TYPE});
			return ((Long)msgSend.invoke(null, id, sel, arg)).longValue();
		} catch (Exception e) {
			throw McError.create("Error calling native 'objc_msgSend' method", e);
		}
	}

	/**
	 * Class and selector handles shared by NSLocale and NSDateFormatter. Selector names ending in
	 * a colon, such as setLocale:, take one argument and so go through a three-argument
	 * objc_msgSend.
	 */
	static final long
		class_NSLocale = objc_getClass("NSLocale"),
		class_NSDateFormatter = objc_getClass("NSDateFormatter"),
		sel_alloc = sel_registerName("alloc"),
		sel_init = sel_registerName("init"),
		sel_currentLocale = sel_registerName("currentLocale"),
		sel_objectForKey = sel_registerName("objectForKey:"),
		sel_setLocale = sel_registerName("setLocale:"),
		sel_setDateStyle = sel_registerName("setDateStyle:"),
		sel_setTimeStyle = sel_registerName("setTimeStyle:"),
		sel_dateFormat = sel_registerName("dateFormat"),
		sel_AMSymbol = sel_registerName("AMSymbol"),
		sel_PMSymbol = sel_registerName("PMSymbol");

	/**
	 * Wraps the raw handle in SWT's NSString through its long constructor, then reads the Java
	 * string back with getString.
	 */
	static final String getStringFromNSString(long id) {
		try {
			Class nsString = Class.forName("org.eclipse.swt.internal.cocoa.NSString");
			Constructor nsStringConstructor = nsString.getConstructor(new Class[] {Long.TYPE});
			Object nsStringInstance = nsStringConstructor.newInstance(new Object[] {id});
			Method getString = nsString.getMethod("getString");
			return (String)getString.invoke(nsStringInstance);
		} catch (Exception e) {
			throw McError.create("Error calling native 'NSString.getString' method", e);
		}
	}

	/**
	 * Works the other way round: SWT's static stringWith builds an NSString from the Java string,
	 * and its public id field yields the raw handle to pass as a message argument.
	 */
	public static final long getNSStringFromString(String string) {
		try {
			Class nsString = Class.forName("org.eclipse.swt.internal.cocoa.NSString");
			Method stringWith = nsString.getMethod("stringWith", new Class[] {String.class});
			Object nsStringInstance = stringWith.invoke(null, new Object[] {string});
			Field id = nsString.getField("id");
			return id.getLong(nsStringInstance);
		} catch (Exception e) {
			throw McError.create("Error calling native 'NSString.stringWith' method", e);
		}
	}

	@SuppressWarnings("boxing")
	// for testing/development only
	public static void main(String[] args) {
		// Uses both string conversions and all three objc_msgSend overloads. It prints the short,
		// long and full date formats and five values of the current locale.
		NSLocale locale = NSLocale.currentLocale();
		NSDateFormatter dateFormatter = NSDateFormatter.createDateFormatter();
		dateFormatter.setLocale(locale);
		dateFormatter.setDateStyle(NSDateFormatter.NSDateFormatterShortStyle);
		System.out.println("Date Format Short -- " + dateFormatter.getDateFormatString());
		dateFormatter.setDateStyle(NSDateFormatter.NSDateFormatterLongStyle);
		System.out.println("Date Format Long -- " + dateFormatter.getDateFormatString());
		dateFormatter.setDateStyle(NSDateFormatter.NSDateFormatterFullStyle);
		System.out.println("Date Format Full -- " + dateFormatter.getDateFormatString());
		System.out.println("Locale: identifier -- " + locale.stringObjectForKey(NSLocale.NSLocaleIdentifier));
		System.out.println("Locale: currency code -- " + locale.stringObjectForKey(NSLocale.NSLocaleCurrencyCode));
		System.out.println("Locale: currency symbol -- " + locale.stringObjectForKey(NSLocale.NSLocaleCurrencySymbol));
		System.out.println("Locale: decimal separator -- " + locale.stringObjectForKey(NSLocale.NSLocaleDecimalSeparator));
		System.out.println("Locale: grouping separator -- " + locale.stringObjectForKey(NSLocale.NSLocaleGroupingSeparator));
	}
}
