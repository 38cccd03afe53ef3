/*
 * Runs the platform lookups with the osgi.os system property set to linux. It checks that
 * McPlatformClipboard hands out the no-clipboard implementation, which reports a size of -1, and
 * that the client regional settings equal the ones built from Java's own locale data.
 */
package com.zalralix.lib.client.eclipse.core.clipboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.api.MiRegionalSettings;
import com.zalralix.eclipse.core.regionalsettings.McJavaRegionalSettings;
import com.zalralix.lib.client.eclipse.core.clipboard.base.McAbstractPlatformClipboard;
import com.zalralix.lib.client.eclipse.core.regionalsettings.McClientRegionalSettingsFactory;
import com.zalralix.stubs.McWin32TextTransfer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Linux: no clipboard support, and the Java regional settings.
 */
class McPlatformLinuxTest {

	@BeforeAll
	static void platform() {
		// Set in @BeforeAll so the value is in place before the first platform lookup of this
		// class.
		System.setProperty("osgi.os", "linux");
	}

	@Test
	void clipboardIsNotSupported() {
		assertTrue(McPlatformClipboard.get() instanceof McAbstractPlatformClipboard.NoClipboard);
		// -1 means no size is available; the Windows tests expect the same value when no clipboard
		// format matches.
		assertEquals(-1, McPlatformClipboard.get().getClipboardSize(new McWin32TextTransfer()));
	}

	@Test
	void regionalSettingsComeFromJava() {
		final MiRegionalSettings settings = McClientRegionalSettingsFactory.getInstance().getPlatformRegionalSettings();
		final MiRegionalSettings java = McJavaRegionalSettings.create();
		// Only the short date format, the decimal separator and the language are compared.
		assertEquals(java.getShortDateFormat(), settings.getShortDateFormat());
		assertEquals(java.getDecimalSeparator(), settings.getDecimalSeparator());
		assertEquals(java.getLanguage(), settings.getLanguage());
	}
}
