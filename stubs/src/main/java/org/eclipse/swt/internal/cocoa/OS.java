/*
 * Stand-in for SWT's Cocoa OS class (macOS only). It keeps a table of objects answering the
 * selectors the client sends to NSLocale, NSDateFormatter and NSPasteboard, with values from the
 * JVM's locale data. A message to nil (0) answers 0. setPasteboardString puts text on the general
 * pasteboard.
 */
package org.eclipse.swt.internal.cocoa;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class OS {

	private static final String PASTEBOARD_STRING_TYPE = "NSStringPboardType";

	private static final Map<Long, Object> objects = new HashMap<>();
	private static final Map<String, Long> names = new HashMap<>();
	private static long nextId = 0x10000;

	/** A class object, answering its class messages. */
	private static final class McClass {
		final String name;

		McClass(final String name) {
			this.name = name;
		}
	}

	private static final class McLocale {
		final Locale locale;

		McLocale(final Locale locale) {
			this.locale = locale;
		}
	}

	private static final class McDateFormatter {
		Locale locale = Locale.getDefault();
		int dateStyle;
		int timeStyle;
	}

	/** The general pasteboard: its types with their strings. */
	private static final Map<String, String> pasteboard = new LinkedHashMap<>();

	static synchronized long register(final Object object) {
		nextId += 16;
		objects.put(nextId, object);
		return nextId;
	}

	static synchronized Object object(final long id) {
		return objects.get(id);
	}

	private static synchronized long named(final String name, final Object object) {
		return names.computeIfAbsent(name, n -> register(object));
	}

	/**
	 * The class object of a class the stand-in knows, or 0 (nil).
	 */
	public static long objc_getClass(final String className) {
		// Only these three names resolve here, whereas the real objc_getClass asks the Objective-C
		// runtime and answers a class object for any registered class, NSString included, where
		// this stub gives 0.
		switch (className) {
			case "NSLocale":
			case "NSDateFormatter":
			case "NSPasteboard":
				return named("class " + className, new McClass(className));
			default:
				return 0;
		}
	}

	public static long sel_registerName(final String selectorName) {
		return named("selector " + selectorName, selectorName);
	}

	/**
	 * Puts the text on the general pasteboard as its only string; null empties it.
	 */
	public static void setPasteboardString(final String text) {
		// SWT's real OS class has no such method; text put here reaches only this JVM's table, not
		// the system pasteboard that other applications read.
		synchronized (pasteboard) {
			pasteboard.clear();
			if (text != null) {
				pasteboard.put(PASTEBOARD_STRING_TYPE, text);
			}
		}
	}

	public static long objc_msgSend(final long id, final long sel) {
		return send(id, sel, 0);
	}

	public static long objc_msgSend(final long id, final long sel, final long arg0) {
		return send(id, sel, arg0);
	}

	public static long objc_msgSend(final long id, final long sel, final int arg0) {
		return send(id, sel, arg0);
	}

	private static long string(final String string) {
		return string == null ? 0 : register(string);
	}

	private static long send(final long id, final long sel, final long arg) {
		final Object receiver = object(id);
		if (receiver == null) {
			return 0;
		}
		final String selector = (String)object(sel);
		if (receiver instanceof McClass) {
			final String className = ((McClass)receiver).name;
			if ("NSLocale".equals(className) && "currentLocale".equals(selector)) {
				return register(new McLocale(Locale.getDefault()));
			}
			if ("NSDateFormatter".equals(className) && "alloc".equals(selector)) {
				return register(new McDateFormatter());
			}
			if ("NSPasteboard".equals(className) && "generalPasteboard".equals(selector)) {
				return named("generalPasteboard", pasteboard);
			}
		} else if (receiver instanceof McLocale && "objectForKey:".equals(selector)) {
			return string(localeValue(((McLocale)receiver).locale, (String)object(arg)));
		} else if (receiver instanceof McDateFormatter) {
			final McDateFormatter formatter = (McDateFormatter)receiver;
			switch (selector) {
				case "init":
					return id;
				case "setLocale:":
					formatter.locale = ((McLocale)object(arg)).locale;
					return 0;
				case "setDateStyle:":
					formatter.dateStyle = (int)arg;
					return 0;
				case "setTimeStyle:":
					formatter.timeStyle = (int)arg;
					return 0;
				case "dateFormat":
					return string(dateFormat(formatter));
				case "AMSymbol":
					return string(DateFormatSymbols.getInstance(formatter.locale).getAmPmStrings()[0]);
				case "PMSymbol":
					return string(DateFormatSymbols.getInstance(formatter.locale).getAmPmStrings()[1]);
				default:
					break;
			}
		} else if (receiver == pasteboard) {
			synchronized (pasteboard) {
				switch (selector) {
					case "dataForType:":
						final String text = pasteboard.get((String)object(arg));
						return text == null ? 0 : register(text.getBytes(StandardCharsets.UTF_8));
					case "stringForType:":
						return string(pasteboard.get((String)object(arg)));
					case "types":
						final List<Long> types = new ArrayList<>();
						pasteboard.keySet().forEach(type -> types.add(string(type)));
						return register(types);
					default:
						break;
				}
			}
		} else if (receiver instanceof byte[] && "length".equals(selector)) {
			return ((byte[])receiver).length;
		}
		// Unhandled selectors throw a Java IllegalArgumentException here, whereas the real
		// objc_msgSend goes to the Objective-C runtime, which raises an Objective-C exception for
		// a selector the receiver does not recognize.
		throw new IllegalArgumentException("unrecognized selector " + selector + " sent to " + receiver);
	}

	private static String localeValue(final Locale locale, final String key) {
		final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(locale);
		switch (key) {
			case "kCFLocaleIdentifierKey":
				return locale.toString();
			case "kCFLocaleCountryCodeKey":
				return locale.getCountry();
			case "kCFLocaleLanguageCodeKey":
				return locale.getLanguage();
			case "kCFLocaleCurrencySymbolKey":
				return symbols.getCurrencySymbol();
			case "currency":
				return symbols.getInternationalCurrencySymbol();
			case "kCFLocaleDecimalSeparatorKey":
				return String.valueOf(symbols.getDecimalSeparator());
			case "kCFLocaleGroupingSeparatorKey":
				return String.valueOf(symbols.getGroupingSeparator());
			default:
				return null;
		}
	}

	/**
	 * The pattern for the formatter's styles: 1 short, 2 medium, 3 long, 4 full, 0 none.
	 */
	private static String dateFormat(final McDateFormatter formatter) {
		final int dateStyle = 4 - formatter.dateStyle;
		final int timeStyle = 4 - formatter.timeStyle;
		final DateFormat format;
		if (formatter.dateStyle == 0 && formatter.timeStyle == 0) {
			return "";
		} else if (formatter.timeStyle == 0) {
			format = DateFormat.getDateInstance(dateStyle, formatter.locale);
		} else if (formatter.dateStyle == 0) {
			format = DateFormat.getTimeInstance(timeStyle, formatter.locale);
		} else {
			format = DateFormat.getDateTimeInstance(dateStyle, timeStyle, formatter.locale);
		}
		return ((SimpleDateFormat)format).toPattern();
	}
}
