/*
 * Builds macOS regional settings and converts %-style date and time formats into SimpleDateFormat
 * patterns. create wraps the given defaults in a new settings object, and initSettings fills it:
 * country, language, currency and separators come from the current NSLocale, and the date, time
 * and AM/PM texts come from one NSDateFormatter whose styles are switched between reads. Decimals
 * and the negative prefix are fixed values, not read from the system. The converter works token by
 * token, with changeToken mapping each token's first character and quoteLiteral escaping the rest.
 */
package com.zalralix.lib.client.eclipse.core.regionalsettings;

import com.zalralix.api.McRegionalSettings;
import com.zalralix.api.MiRegionalSettings;
import com.zalralix.api.messages.McApiText;
import com.zalralix.lib.client.eclipse.core.local.mac.NSDateFormatter;
import com.zalralix.lib.client.eclipse.core.local.mac.NSLocale;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.StringTokenizer;

public final class McMacRegionalSettings {

	/**
	 * Nothing here catches errors, so a failure in the native wrappers propagates out of create.
	 */
	private static void initSettings(final McRegionalSettings settings) {
		final NSLocale locale = NSLocale.currentLocale();
		final NSDateFormatter dateFormatter = NSDateFormatter.createDateFormatter();
		settings.setCountry(locale.stringObjectForKey(NSLocale.NSLocaleCountryCode));
		settings.setLanguage(locale.stringObjectForKey(NSLocale.NSLocaleLanguageCode));

		settings.setCurrencySymbol(locale.stringObjectForKey(NSLocale.NSLocaleCurrencySymbol));
		settings.setDecimalSeparator(locale.stringObjectForKey(NSLocale.NSLocaleDecimalSeparator));
		settings.setThousandSeparator(locale.stringObjectForKey(NSLocale.NSLocaleGroupingSeparator));

		// The locale is set before any pattern is read, so every pattern follows the current
		// NSLocale.
		dateFormatter.setLocale(locale);
		dateFormatter.setDateStyle(NSDateFormatter.NSDateFormatterShortStyle);
		settings.setShortDateFormat(dateFormatter.getDateFormatString());

		// Only the date style changes between the two date reads, so both date patterns keep the
		// formatter's initial time style.
		dateFormatter.setDateStyle(NSDateFormatter.NSDateFormatterLongStyle);
		settings.setLongDateFormat(dateFormatter.getDateFormatString());

		// With no date style and a medium time style, the pattern holds only time fields. That
		// medium pattern is what gets stored as the short time format.
		dateFormatter.setDateStyle(NSDateFormatter.NSDateFormatterNoStyle);
		dateFormatter.setTimeStyle(NSDateFormatter.NSDateFormatterMediumStyle);
		settings.setShortTimeFormat(dateFormatter.getDateFormatString());

		settings.setAmSymbol(dateFormatter.getAMSymbol());
		settings.setPmSymbol(dateFormatter.getPMSymbol());

		settings.setTrueSymbol(McApiText.trueText().asString());
		settings.setFalseSymbol(McApiText.falseText().asString());
		// Fixed at 2 decimals and "-", whatever the system is set to.
		settings.setNumberOfDecimals(2);
		settings.setNegativePrefix("-");
	}

	private McMacRegionalSettings() {
		// INTENTIONALLY LEFT EMPTY. This class is not intended for instantiation.
	}

	/**
	 * Used both as the tokenizer's delimiter set and to test whether a single-character piece is a
	 * digit.
	 */
	private static final String STRING_WITH_NUMBERS = "0123456789";

	public static McRegionalSettings create(final MiRegionalSettings defaultSettings) {
		final McRegionalSettings macRegionalSettings = new McRegionalSettings(defaultSettings);
		initSettings(macRegionalSettings);
		return macRegionalSettings;
	}

	/**
	 * Turns a %-style format into a SimpleDateFormat pattern. Each text token is translated by its
	 * first character, the letters after it are quoted as literal text, and lone "%" signs are
	 * dropped. For example, "%d.%m.%Y" gives "dd." + "MM." + "yyyy" = "dd.MM.yyyy", and "%e de %B"
	 * gives "d 'de' MMMM".
	 */
	public static String convertDateTimeFormatToJavaPresentation(final String formatToCheck) {
		String returnValue = "";
		boolean isTokenFlag = false;

		// With delimiters returned, each '%' is its own token, so "%%" yields two tokens and text
		// never contains '%'.
		final StringTokenizer st = new StringTokenizer(formatToCheck, "%", true);
		while (st.hasMoreTokens()) {
			final String tmVal = st.nextToken();
			if (tmVal.compareTo("%") == 0) {
				// The second '%' of a pair appends one literal '%', so "%%" becomes "%".
				if (isTokenFlag) {
					returnValue = returnValue.concat(tmVal);
					isTokenFlag = false;
				}
				else {
					isTokenFlag = true;
				}
			}
			else {
				// Text is translated even without a preceding '%', so "d/%m" gives "dd/" + "MM" =
				// "dd/MM".
				isTokenFlag = false;
				boolean isBeginning = true;
				// Leading digits, such as a width, are dropped: "%2d" gives "dd". After the first
				// non-digit piece, a digit is kept and the piece after it is translated again, so
				// "d1m" gives "dd1MM".
				final StringTokenizer numberTokenizer = new StringTokenizer(tmVal, STRING_WITH_NUMBERS, true);
				while (numberTokenizer.hasMoreTokens()) {
					final String tokenTmVal = numberTokenizer.nextToken();
					boolean isNumber = false;
					if (STRING_WITH_NUMBERS.contains(tokenTmVal) && isBeginning) {
						isNumber = true;
					}
					if (!isNumber) {
						isBeginning = false;
						// StringTokenizer never returns empty tokens, so substring(0, 1) always
						// has one character.
						returnValue = returnValue.concat(changeToken(tokenTmVal.substring(0, 1))).concat(quoteLiteral(tokenTmVal.substring(1)));
					}
				}
			}
		}

		return returnValue;
	}

	/**
	 * Quotes letters, which SimpleDateFormat would read as pattern fields, and doubles quotes.
	 */
	private static String quoteLiteral(final String literal) {
		// Quotes are doubled first, so the quotes added around letters are not doubled too. For
		// example, "at" becomes "'at'".
		return literal.replace("'", "''").replaceAll("[A-Za-z]+", "'$0'");
	}

	/**
	 * Maps the first character of the token. A token whose first character is not listed is
	 * returned as is.
	 */
	private static String changeToken(final String tokenTmVal) {
		// Unlisted characters such as digits or punctuation fall through unchanged. Note the case
		// swap: 'M' gives minutes "mm" and 'm' gives month "MM".
		String res = tokenTmVal;
		if (tokenTmVal.charAt(0) == 'a') {
			res = tokenTmVal.replaceFirst("a", "E");
		}
		else if (tokenTmVal.charAt(0) == 'A') {
			res = tokenTmVal.replaceFirst("A", "EEEE");
		}
		else if (tokenTmVal.charAt(0) == 'd') {
			res = tokenTmVal.replaceFirst("d", "dd");
		}
		else if (tokenTmVal.charAt(0) == 'e') {
			res = tokenTmVal.replaceFirst("e", "d");
		}
		else if (tokenTmVal.charAt(0) == 'S') {
			res = tokenTmVal.replaceFirst("S", "ss");
		}
		else if (tokenTmVal.charAt(0) == 'F') {
			res = tokenTmVal.replaceFirst("F", "S");
		}
		else if (tokenTmVal.charAt(0) == 'H') {
			res = tokenTmVal.replaceFirst("H", "HH");
		}
		else if (tokenTmVal.charAt(0) == 'I') {
			res = tokenTmVal.replaceFirst("I", "h");
		}
		else if (tokenTmVal.charAt(0) == 'j') {
			res = tokenTmVal.replaceFirst("j", "D");
		}
		else if (tokenTmVal.charAt(0) == 'p') {
			res = tokenTmVal.replaceFirst("p", "a");
		}
		else if (tokenTmVal.charAt(0) == 'w') {
			// 'w' and 'z' both become a single space.
			res = tokenTmVal.replaceFirst("w", " ");
		}
		else if (tokenTmVal.charAt(0) == 'y') {
			res = tokenTmVal.replaceFirst("y", "yy");
		}
		else if (tokenTmVal.charAt(0) == 'Y') {
			res = tokenTmVal.replaceFirst("Y", "yyyy");
		}
		else if (tokenTmVal.charAt(0) == 'z') {
			res = tokenTmVal.replaceFirst("z", " ");
		}
		else if (tokenTmVal.charAt(0) == 'Z') {
			res = tokenTmVal.replaceFirst("Z", "z");
		}
		else if (tokenTmVal.charAt(0) == 'M') {
			res = tokenTmVal.replaceFirst("M", "mm");
		}
		else if (tokenTmVal.charAt(0) == 'm') {
			res = tokenTmVal.replaceFirst("m", "MM");
		}
		else if (tokenTmVal.charAt(0) == 'b') {
			res = tokenTmVal.replaceFirst("b", "MMM");
		}
		else if (tokenTmVal.charAt(0) == 'B') {
			res = tokenTmVal.replaceFirst("B", "MMMM");
		}
		else if (tokenTmVal.charAt(0) == 'x') {
			// The x, X and c patterns come from the JVM default locale, not from the NSLocale.
			SimpleDateFormat dateTimeFormat = (SimpleDateFormat) DateFormat.getDateInstance(
				DateFormat.SHORT, Locale.getDefault());
			res = tokenTmVal.replaceFirst("x", dateTimeFormat.toPattern());
		}
		else if (tokenTmVal.charAt(0) == 'X') {
			SimpleDateFormat dateTimeFormat = (SimpleDateFormat) DateFormat.getTimeInstance(
				DateFormat.SHORT, Locale.getDefault());
			res = tokenTmVal.replaceFirst("X", dateTimeFormat.toPattern());
		}
		else if (tokenTmVal.charAt(0) == 'c') {
			SimpleDateFormat dateTimeFormat = (SimpleDateFormat) DateFormat.getDateInstance(
				DateFormat.SHORT, Locale.getDefault());
			final String datePattern = dateTimeFormat.toPattern();
			dateTimeFormat = (SimpleDateFormat) DateFormat.getTimeInstance(
				DateFormat.SHORT, Locale.getDefault());
			// 'c' joins the short date and short time patterns with one space.
			res = tokenTmVal.replaceFirst("c", datePattern + " " + dateTimeFormat.toPattern());
		}

		return res;
	}

}
