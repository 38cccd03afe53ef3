/*
 * Reads the current user's Windows regional settings through JNA calls to GetLocaleInfoW and
 * copies them into a settings object built over given defaults. Date and time patterns are
 * rewritten for Java on the way. Building McWindowsLocale loads Kernel32 on a separate thread with
 * a time limit, and each getter then makes two GetLocaleInfoW calls: one to size the buffer and
 * one to fill it. Any failure, whether a timeout, a zero return turned into a RuntimeException by
 * fail, or a bad digit count, makes create log it and return the defaults unchanged.
 */
package com.zalralix.lib.client.eclipse.core.regionalsettings;

import com.zalralix.api.McRegionalSettings;
import com.zalralix.api.MiRegionalSettings;
import com.zalralix.api.messages.McApiText;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.platform.win32.Kernel32Util;
import com.sun.jna.win32.StdCallLibrary;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class that gets regional settings from Windows.
 */
public final class McWindowsRegionalSettings {

	private final static Logger logger = LoggerFactory.getLogger(McWindowsRegionalSettings.class);

	/**
	 * Stops at the first exception, so the settings object may be partly filled, but create then
	 * discards it.
	 */
	private static void initSettings(final McRegionalSettings settings) throws Exception {
		final McWindowsLocale windowsLocale = new McWindowsLocale();
		settings.setCurrencySymbol(windowsLocale.getCurrency());
		settings.setDecimalSeparator(windowsLocale.getDecimal());
		settings.setThousandSeparator(windowsLocale.getThousand());
		settings.setShortDateFormat(convertDateFormatToJavaPresentation(windowsLocale.getShortDate()));
		settings.setShortTimeFormat(convertTimeFormatToJavaPresentation(windowsLocale.getTimeFormat()));
		// Windows names the weekday with "ddd" and "dddd" and Java with "E", so "dddd, MMMM d, yyyy"
		// becomes "EEEE, MMMM d, yyyy".
		settings.setLongDateFormat(convertDateFormatToJavaPresentation(windowsLocale.getLongDate()));
		// The digit count arrives as text, for example "2" gives 2. Non-numeric text throws
		// NumberFormatException, which create catches.
		settings.setNumberOfDecimals(Integer.parseInt(windowsLocale.getNumberOfDigits()));
		settings.setNegativePrefix(windowsLocale.getNegativeSign());
		settings.setAmSymbol(windowsLocale.getAMSymbol());
		settings.setPmSymbol(windowsLocale.getPMSymbol());
		settings.setCountry(windowsLocale.getCountry());
		settings.setLanguage(windowsLocale.getLanguage());
		settings.setTrueSymbol(McApiText.trueText().asString());
		settings.setFalseSymbol(McApiText.falseText().asString());
	}

	private McWindowsRegionalSettings() {
		// INTENTIONALLY LEFT EMPTY
	}

	/**
	 * On failure the caller gets back defaultSettings itself rather than a partly filled copy.
	 */
	public static MiRegionalSettings create(final MiRegionalSettings defaultSettings) {
		try {
			final McRegionalSettings windowsRegionalSettings = new McRegionalSettings(defaultSettings);
			initSettings(windowsRegionalSettings);
			return windowsRegionalSettings;
		}
		catch (final Exception e) {
			logger.error("Error reading Windows regional settings (using default Java regional settings)", e);
			return defaultSettings;
		}
	}

	/**
	 * Windows marks AM/PM with 't' and Java with 'a', so "h:mm:ss tt" becomes "h:mm:ss aa". Every
	 * 't' in the string is replaced.
	 */
	public static String convertTimeFormatToJavaPresentation(final String formatToCheck) {
		return formatToCheck.replace('t', 'a');
	}

	public static String convertDateFormatToJavaPresentation(final String formatToCheck) {
		// "dddd+" runs first; in the other order "dddd" would become "EEEd". "d" and "dd" mean the
		// same in both systems and stay.
		return formatToCheck.replaceAll("dddd+", "EEEE").replace("ddd", "EEE");
	}

	private static Kernel32 createKernel32() throws Exception {
		// Loads Kernel32 on a daemon thread and waits at most three seconds for it.
		final int threadPriority = Thread.currentThread().getPriority();
		final ExecutorService kernel32Executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
			@Override
			public Thread newThread(final Runnable runnable) {
				final Thread thread = new Thread(runnable);
				thread.setName("Kernel32 load thread");
				thread.setPriority(threadPriority);
				// As a daemon, a load that hangs past the timeout does not keep the JVM alive.
				thread.setDaemon(true);
				return thread;
			}
		});
		try {
			final Future<Kernel32> kernel32Future = kernel32Executor.submit(new Callable<Kernel32>() {
				@Override
				public Kernel32 call() throws Exception {
					return Native.load(Kernel32.class);
				}
			});
			// A slow load raises TimeoutException and a failed load raises ExecutionException, and
			// both reach create.
			return kernel32Future.get(3L, TimeUnit.SECONDS);
		}
		finally {
			// Runs on every path, so the executor ends and a still-running load is interrupted.
			kernel32Executor.shutdownNow();
		}
	}

	/**
	 * JNA maps these methods to functions of the same names in the loaded library, so the names
	 * must match.
	 */
	public interface Kernel32 extends StdCallLibrary {

		int GetLocaleInfoW(int locale, int lcType, Pointer buffer, int bufferLength);

		// Error code of the last failed call.
		int GetLastError();
	}

	private static final class McWindowsLocale {

		/**
		 * Passed unchanged as the locale and lcType arguments of GetLocaleInfoW.
		 */
		private static final int LOCALE_USER_DEFAULT = 0x0400;
		private static final int LOCALE_SSHORTDATE = 0x001F;
		private static final int LOCALE_SLONGDATE = 0x0020;
		private static final int LOCALE_STIMEFORMAT = 0x1003;
		private static final int LOCALE_SCURRENCY = 0x0014;
		private static final int LOCALE_SDECIMAL = 0x000E;
		private static final int LOCALE_STHOUSAND = 0x000F;
		private static final int LOCALE_IDIGITS = 0x0011;
		private static final int LOCALE_SNEGATIVESIGN = 0x0051;
		private static final int LOCALE_S1159 = 0x0028;
		private static final int LOCALE_S2359 = 0x0029;
		private static final int LOCALE_SISO639LANGNAME = 0x0059;
		private static final int LOCALE_SISO3166CTRYNAME = 0x005A;

		private final Kernel32 kernel32;

		public McWindowsLocale() throws Exception {
			this.kernel32 = createKernel32();
		}

		public String getShortDate() {
			return getLocaleInfo(LOCALE_SSHORTDATE);
		}

		public String getLongDate() {
			return getLocaleInfo(LOCALE_SLONGDATE);
		}

		public String getTimeFormat() {
			return getLocaleInfo(LOCALE_STIMEFORMAT);
		}

		public String getCurrency() {
			return getLocaleInfo(LOCALE_SCURRENCY);
		}

		public String getDecimal() {
			return getLocaleInfo(LOCALE_SDECIMAL);
		}

		public String getThousand() {
			return getLocaleInfo(LOCALE_STHOUSAND);
		}

		public String getNumberOfDigits() {
			return getLocaleInfo(LOCALE_IDIGITS);
		}

		public String getNegativeSign() {
			return getLocaleInfo(LOCALE_SNEGATIVESIGN);
		}

		public String getAMSymbol() {
			return getLocaleInfo(LOCALE_S1159);
		}

		public String getPMSymbol() {
			return getLocaleInfo(LOCALE_S2359);
		}

		public String getLanguage() {
			return getLocaleInfo(LOCALE_SISO639LANGNAME);
		}

		public String getCountry() {
			return getLocaleInfo(LOCALE_SISO3166CTRYNAME);
		}

		private final String getLocaleInfo(final int LCType) {
			final int bufferSize = getRequiredBufferSize(LCType);
			// The size is in characters and includes the terminating null. Memory is sized in
			// bytes, so "." needs 2 characters and therefore 2 × WCHAR_SIZE bytes.
			final Memory buffer = new Memory(bufferSize * Native.WCHAR_SIZE);
			final int result = this.kernel32.GetLocaleInfoW(LOCALE_USER_DEFAULT, LCType, buffer, bufferSize);
			if (result == 0) {
				fail();
			}
			// Reads UTF-16 characters up to the terminating null that the call wrote.
			return buffer.getWideString(0);
		}

		private final int getRequiredBufferSize(final int LCType) {
			// A null buffer with length 0 makes the call return the needed size instead of copying
			// data.
			final int result = this.kernel32.GetLocaleInfoW(LOCALE_USER_DEFAULT, LCType, Pointer.NULL, 0);
			if (result == 0) {
				fail();
			}
			return result;
		}

		private void fail() {
			final int code = this.kernel32.GetLastError();
			// The message carries the system text plus the code in hex, for example 255 shows as
			// "ff".
			throw new RuntimeException(Kernel32Util.formatMessageFromLastErrorCode(code) + " (Error code: " + Integer.toHexString(code) + ")");
		}
	}
}
