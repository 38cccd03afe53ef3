/*
 * Chooses a clipboard implementation from the operating system that the Eclipse platform reports.
 * The choice is made inside a lazy reference initializer and is read through get.
 */
package com.zalralix.lib.client.eclipse.core.clipboard;

import com.zalralix.lib.client.eclipse.core.clipboard.base.McAbstractPlatformClipboard;
import com.zalralix.lib.client.eclipse.core.clipboard.win32.McWin32Clipboard;
import com.zalralix.util.McLazyReference;
import com.zalralix.util.MiLazyReference;
import com.zalralix.util.MiReference;

import org.eclipse.core.runtime.Platform;

public class McPlatformClipboard {

	private static MiLazyReference<McAbstractPlatformClipboard> INSTANCE = McLazyReference.create(new MiReference.MiInitializer<McAbstractPlatformClipboard>() {
		@Override
		public McAbstractPlatformClipboard initialize() {
			// Windows gets the Win32 clipboard, macOS the pasteboard, and any other system the
			// NoClipboard fallback, so callers of get need no OS check of their own.
			final String os = Platform.getOS();
			if (Platform.OS_WIN32.equals(os)) return new McWin32Clipboard();
			else if (Platform.OS_MACOSX.equals(os)) return new McMacPasteboard();
			return new McAbstractPlatformClipboard.NoClipboard();
		}
	});

	public static McAbstractPlatformClipboard get() {
		return INSTANCE.get();
	}
}
