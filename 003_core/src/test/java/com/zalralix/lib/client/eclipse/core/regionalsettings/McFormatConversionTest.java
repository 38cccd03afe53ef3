/*
 * Checks the static converters that turn platform date and time format strings into
 * SimpleDateFormat patterns. McMacRegionalSettings handles macOS percent tokens, and
 * McWindowsRegionalSettings handles Windows picture strings for times and dates.
 */
package com.zalralix.lib.client.eclipse.core.regionalsettings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

class McFormatConversionTest {

	@Test
	void macFormatTokens() {
		assertEquals("dd.MM.yyyy", McMacRegionalSettings.convertDateTimeFormatToJavaPresentation("%d.%m.%Y"));
		// A doubled %% yields one literal %.
		assertEquals("%", McMacRegionalSettings.convertDateTimeFormatToJavaPresentation("%%"));
		// %2H becomes HH, so the width digit is consumed together with its token.
		assertEquals("HH:mm", McMacRegionalSettings.convertDateTimeFormatToJavaPresentation("%2H:%M"));
		// A plain letter outside a token becomes a quoted literal, 'B', while the digit 2 stays
		// unquoted because digits are not pattern letters.
		assertEquals("EEEE, d 'B'2", McMacRegionalSettings.convertDateTimeFormatToJavaPresentation("%A, %e B2"));
		assertEquals("d 'de' MMMM 'de' yyyy", McMacRegionalSettings.convertDateTimeFormatToJavaPresentation("%e de %B de %Y"));
	}

	@Test
	void macFormatTokensFromJavaPatterns() {
		// %x, %X and %c follow the SHORT patterns of the JVM default locale, so the expected
		// strings are computed; %c joins the two with one space.
		final String shortDate = ((SimpleDateFormat)DateFormat.getDateInstance(DateFormat.SHORT)).toPattern();
		final String shortTime = ((SimpleDateFormat)DateFormat.getTimeInstance(DateFormat.SHORT)).toPattern();
		assertEquals(shortDate, McMacRegionalSettings.convertDateTimeFormatToJavaPresentation("%x"));
		assertEquals(shortTime, McMacRegionalSettings.convertDateTimeFormatToJavaPresentation("%X"));
		assertEquals(shortDate + " " + shortTime, McMacRegionalSettings.convertDateTimeFormatToJavaPresentation("%c"));
	}

	@Test
	void windowsTimeAndDateFormats() {
		// tt becomes aa, while h, mm and ss pass through; dddd becomes EEEE and ddd becomes EEE,
		// while dd and d stay day-of-month.
		assertEquals("h:mm:ss aa", McWindowsRegionalSettings.convertTimeFormatToJavaPresentation("h:mm:ss tt"));
		assertEquals("EEEE, MMMM d, yyyy", McWindowsRegionalSettings.convertDateFormatToJavaPresentation("dddd, MMMM d, yyyy"));
		assertEquals("EEE dd.MM.yyyy", McWindowsRegionalSettings.convertDateFormatToJavaPresentation("ddd dd.MM.yyyy"));
	}
}
