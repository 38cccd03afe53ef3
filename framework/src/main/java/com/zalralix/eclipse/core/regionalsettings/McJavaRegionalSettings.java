/*
 * Builds a fresh settings object from the JVM default locale at call time, taking country,
 * language, number symbols, date and time patterns, AM and PM markers, the decimal count and the
 * negative prefix from the standard java.text formats. The true and false symbols come from the
 * API texts instead of the locale. Each call reads the default locale again, so a changed default
 * shows up in the next result.
 */
package com.zalralix.eclipse.core.regionalsettings;

import com.zalralix.api.McRegionalSettings;
import com.zalralix.api.MiRegionalSettings;
import com.zalralix.api.messages.McApiText;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Regional settings read from the JVM's default locale.
 */
public final class McJavaRegionalSettings {

	private McJavaRegionalSettings() {
	}

	public static MiRegionalSettings create() {
		final Locale locale = Locale.getDefault();
		final McRegionalSettings settings = new McRegionalSettings();
		settings.setCountry(locale.getCountry());
		settings.setLanguage(locale.getLanguage());
		final DecimalFormatSymbols numberSymbols = DecimalFormatSymbols.getInstance(locale);
		settings.setCurrencySymbol(numberSymbols.getCurrencySymbol());
		settings.setDecimalSeparator(String.valueOf(numberSymbols.getDecimalSeparator()));
		settings.setThousandSeparator(String.valueOf(numberSymbols.getGroupingSeparator()));
		// The cast is needed because only SimpleDateFormat exposes the pattern string.
		settings.setShortDateFormat(((SimpleDateFormat)DateFormat.getDateInstance(DateFormat.SHORT, locale)).toPattern());
		settings.setLongDateFormat(((SimpleDateFormat)DateFormat.getDateInstance(DateFormat.LONG, locale)).toPattern());
		settings.setShortTimeFormat(((SimpleDateFormat)DateFormat.getTimeInstance(DateFormat.SHORT, locale)).toPattern());
		// The standard symbols hold AM at index 0 and PM at index 1.
		final String[] amPm = DateFormatSymbols.getInstance(locale).getAmPmStrings();
		settings.setAmSymbol(amPm[0]);
		settings.setPmSymbol(amPm[1]);
		settings.setTrueSymbol(McApiText.trueText().asString());
		settings.setFalseSymbol(McApiText.falseText().asString());
		// The count comes from the locale's currency format, so a currency with cents gives 2.
		settings.setNumberOfDecimals(NumberFormat.getCurrencyInstance(locale).getMaximumFractionDigits());
		final NumberFormat numberFormat = NumberFormat.getNumberInstance(locale);
		// A DecimalFormat supplies its own negative prefix; any other format falls back to the
		// bare minus sign.
		settings.setNegativePrefix(numberFormat instanceof DecimalFormat ? ((DecimalFormat)numberFormat).getNegativePrefix() : String.valueOf(numberSymbols.getMinusSign()));
		return settings;
	}
}
