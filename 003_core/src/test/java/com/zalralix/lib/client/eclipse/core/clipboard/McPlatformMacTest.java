/*
 * Runs the platform lookups as macOS with a German default locale. The clipboard must be
 * McMacPasteboard, whose size is the byte length of the string set through SWT's Cocoa OS class.
 * The regional settings come from McMacRegionalSettings, and McCocoaBridge.main is expected to
 * print eight lines of formats and locale values to standard output.
 */
package com.zalralix.lib.client.eclipse.core.clipboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.api.MiRegionalSettings;
import com.zalralix.eclipse.core.regionalsettings.McJavaRegionalSettings;
import com.zalralix.lib.client.eclipse.core.local.mac.McCocoaBridge;
import com.zalralix.lib.client.eclipse.core.regionalsettings.McClientRegionalSettingsFactory;
import com.zalralix.lib.client.eclipse.core.regionalsettings.McMacRegionalSettings;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.internal.cocoa.OS;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * macOS through the Cocoa stand-in, in a German locale.
 */
class McPlatformMacTest {

	@BeforeAll
	static void platform() {
		System.setProperty("osgi.os", "macosx");
		// Locale.setDefault changes the default for the whole JVM, so later tests in the same run
		// also see Germany unless they set it again.
		Locale.setDefault(Locale.GERMANY);
	}

	@Test
	void pasteboardSizeIsTheUtf8Length() {
		assertTrue(McPlatformClipboard.get() instanceof McMacPasteboard);
		OS.setPasteboardString("h\u00e9llo");
		// h, the two-byte UTF-8 form of é, and llo give 1 + 2 + 3 = 6 bytes, although the string
		// has only five chars.
		assertEquals(6, McPlatformClipboard.get().getClipboardSize(null));
	}

	@Test
	void regionalSettingsComeFromNSLocale() {
		// With the German default in place, the factory's short time format is HH:mm:ss.
		assertEquals("HH:mm:ss",
				McClientRegionalSettingsFactory.getInstance().getPlatformRegionalSettings().getShortTimeFormat());
		// defaults from another locale, so each German value must come from NSLocale
		Locale.setDefault(Locale.US);
		final MiRegionalSettings defaults = McJavaRegionalSettings.create();
		// Germany is restored before create, so the values read through NSLocale are German while
		// the defaults passed in stay US; any value that came from the defaults would show up as a
		// US value.
		Locale.setDefault(Locale.GERMANY);
		final MiRegionalSettings settings = McMacRegionalSettings.create(defaults);
		assertEquals("DE", settings.getCountry());
		assertEquals("de", settings.getLanguage());
		assertEquals("\u20ac", settings.getCurrencySymbol());
		assertEquals(",", settings.getDecimalSeparator());
		assertEquals(".", settings.getThousandSeparator());
		assertEquals("dd.MM.yy", settings.getShortDateFormat());
		assertEquals("d. MMMM y", settings.getLongDateFormat());
		assertEquals(2, settings.getNumberOfDecimals());
	}

	@Test
	void cocoaBridgeMainPrintsPatternsAndValues() {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final PrintStream original = System.out;
		// The stream autoflushes and writes UTF-8, so the € sign survives when the bytes are
		// decoded as UTF-8 below.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			McCocoaBridge.main(new String[0]);
		} finally {
			// Restored in finally so an exception from main does not leave System.out redirected
			// for the tests that follow.
			System.setOut(original);
		}
		// lines() splits at any line terminator, so the check does not depend on the platform's
		// line separator, but the eight lines must come in this order.
		assertEquals(List.of("Date Format Short -- dd.MM.yy", "Date Format Long -- d. MMMM y",
				"Date Format Full -- EEEE, d. MMMM y", "Locale: identifier -- de_DE", "Locale: currency code -- EUR",
				"Locale: currency symbol -- \u20ac", "Locale: decimal separator -- ,",
				"Locale: grouping separator -- ."), out.toString(StandardCharsets.UTF_8).lines().toList());
	}
}
