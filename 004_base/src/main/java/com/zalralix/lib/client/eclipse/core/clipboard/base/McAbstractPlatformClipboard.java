package com.zalralix.lib.client.eclipse.core.clipboard.base;

import org.eclipse.core.runtime.Platform;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *         <p>
 *         Abstract Clipboard class.
 *         </p>
 */
public abstract class McAbstractPlatformClipboard {

	/**
	 * Named after the runtime class, so each subclass logs under its own name.
	 */
	protected final Logger logger = LoggerFactory.getLogger(this.getClass());

	public abstract int getClipboardSize(Object transfer);

	/**
	 * Fallback for platforms without clipboard support; logs a warning and reports -1.
	 */
	public static final class NoClipboard extends McAbstractPlatformClipboard {

		@Override
		public int getClipboardSize(Object transfer) {
			logger.warn("Platform {} is not supported for Copy/Paste operations.", Platform.getOS());
			// -1 marks an unsupported platform; the warning repeats on every call.
			return -1;
		}
	}
}
