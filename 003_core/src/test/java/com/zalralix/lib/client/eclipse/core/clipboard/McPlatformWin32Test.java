package com.zalralix.lib.client.eclipse.core.clipboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.api.MiRegionalSettings;
import com.zalralix.eclipse.core.regionalsettings.McJavaRegionalSettings;
import com.zalralix.lib.client.eclipse.core.clipboard.win32.McWin32Clipboard;
import com.zalralix.lib.client.eclipse.core.regionalsettings.McClientRegionalSettingsFactory;
import com.zalralix.stubs.McWin32TextTransfer;

import java.nio.charset.StandardCharsets;

import org.eclipse.swt.internal.ole.win32.COM;
import org.eclipse.swt.internal.win32.OS;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Windows through the OLE clipboard stand-in; kernel32 cannot be loaded here.
 */
class McPlatformWin32Test {

	@BeforeAll
	static void platform() {
		System.setProperty("osgi.os", "win32");
	}

	@Test
	void clipboardSizeOfUnicodeText() {
		assertTrue(McPlatformClipboard.get() instanceof McWin32Clipboard);
		COM.setClipboardText("hello");
		// the stand-in hands out handles 16 apart: GetData's block is the one after this
		final long before = OS.GlobalAlloc(0, 1);
		assertEquals(12, McPlatformClipboard.get().getClipboardSize(new McWin32TextTransfer()));
		assertEquals(0, OS.GlobalSize(before + 16), "GetData's memory is freed");
	}

	@Test
	void clipboardSizeOfTheFirstFormatOnTheClipboard() {
		// only the transfer's second format, CF_TEXT: "hello" and its NUL
		COM.setClipboardData(COM.CF_TEXT, "hello\0".getBytes(StandardCharsets.US_ASCII));
		assertEquals(6, McWin32Clipboard.getWin32ClipboardSize(new McWin32TextTransfer()));
	}

	@Test
	void noMatchingFormatOrFailedGetDataGiveMinusOne() {
		// CF_BITMAP only: no format of the text transfer matches
		COM.setClipboardData(2, new byte[8]);
		assertEquals(-1, McWin32Clipboard.getWin32ClipboardSize(new McWin32TextTransfer()));
		// announced but never rendered: QueryGetData succeeds, GetData fails
		COM.setClipboardData(COM.CF_UNICODETEXT, null);
		assertEquals(-1, McWin32Clipboard.getWin32ClipboardSize(new McWin32TextTransfer()));
	}

	@Test
	void regionalSettingsFallBackToJava() {
		final MiRegionalSettings settings = McClientRegionalSettingsFactory.getInstance().getPlatformRegionalSettings();
		final MiRegionalSettings java = McJavaRegionalSettings.create();
		assertEquals(java.getShortDateFormat(), settings.getShortDateFormat());
		assertEquals(java.getShortTimeFormat(), settings.getShortTimeFormat());
		assertEquals(java.getCurrencySymbol(), settings.getCurrencySymbol());
	}
}
