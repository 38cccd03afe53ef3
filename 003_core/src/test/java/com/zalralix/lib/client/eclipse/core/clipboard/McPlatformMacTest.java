package com.zalralix.lib.client.eclipse.core.clipboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.api.MiRegionalSettings;
import com.zalralix.lib.client.eclipse.core.local.mac.McCocoaBridge;
import com.zalralix.lib.client.eclipse.core.regionalsettings.McClientRegionalSettingsFactory;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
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
		Locale.setDefault(Locale.GERMANY);
	}

	@Test
	void pasteboardSizeIsTheUtf8Length() {
		assertTrue(McPlatformClipboard.get() instanceof McMacPasteboard);
		OS.setPasteboardString("h\u00e9llo");
		assertEquals(6, McPlatformClipboard.get().getClipboardSize(null));
		OS.setPasteboardString(null);
		assertEquals(0, McPlatformClipboard.get().getClipboardSize(null));
	}

	@Test
	void regionalSettingsComeFromNSLocale() {
		final MiRegionalSettings settings = McClientRegionalSettingsFactory.getInstance().getPlatformRegionalSettings();
		assertEquals("DE", settings.getCountry());
		assertEquals("de", settings.getLanguage());
		assertEquals("\u20ac", settings.getCurrencySymbol());
		assertEquals(",", settings.getDecimalSeparator());
		assertEquals(".", settings.getThousandSeparator());
		assertEquals("dd.MM.yy", settings.getShortDateFormat());
		assertEquals("d. MMMM y", settings.getLongDateFormat());
		assertEquals("HH:mm:ss", settings.getShortTimeFormat());
		assertEquals(2, settings.getNumberOfDecimals());
	}

	@Test
	void cocoaBridgeMainPrintsPatternsAndValues() {
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		final PrintStream original = System.out;
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			McCocoaBridge.main(new String[0]);
		} finally {
			System.setOut(original);
		}
		final String printed = out.toString(StandardCharsets.UTF_8);
		assertTrue(printed.contains("Date Format Short -- dd.MM.yy"), printed);
		assertTrue(printed.contains("Locale: identifier -- de_DE"), printed);
		assertTrue(printed.contains("Locale: currency code -- EUR"), printed);
	}
}
