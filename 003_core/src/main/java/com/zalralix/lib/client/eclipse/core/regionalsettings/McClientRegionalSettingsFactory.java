/*
 * Returns one shared factory that reads the platform regional settings from the operating system
 * on first request and caches them. On Windows and macOS the OS readers are layered over new Java
 * settings, and any other OS gets the Java settings alone.
 */
package com.zalralix.lib.client.eclipse.core.regionalsettings;

import com.zalralix.api.MiRegionalSettings;
import com.zalralix.eclipse.core.regionalsettings.McJavaRegionalSettings;
import com.zalralix.eclipse.core.regionalsettings.McJavaRegionalSettingsFactory;
import com.zalralix.eclipse.core.regionalsettings.MiRegionalSettingsFactory;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

import org.eclipse.core.runtime.Platform;

/**
 * Class that gets regional settings from the operating system.
 */
public class McClientRegionalSettingsFactory extends McJavaRegionalSettingsFactory {

	private static MiOpt<MiRegionalSettingsFactory> INSTANCE = McOpt.none();

	public static MiRegionalSettingsFactory getInstance() {
		if (INSTANCE.isNone()) {
			INSTANCE = McOpt.opt(new McClientRegionalSettingsFactory());
		}
		return INSTANCE.get();
	}

	private McClientRegionalSettingsFactory() {
	}

	/**
	 * Static, so the settings are read at most once per class load and then reused; null means
	 * they are not yet read.
	 */
	private static MiRegionalSettings platformRegionalSettings;

	@Override
	public MiRegionalSettings getPlatformRegionalSettings() {
		if (platformRegionalSettings == null) {
			try {
				final String os = Platform.getOS();
				if (Platform.OS_WIN32.equals(os)) {
					platformRegionalSettings = McWindowsRegionalSettings.create(McJavaRegionalSettings.create());
				}
				else if (Platform.OS_MACOSX.equals(os)) {
					platformRegionalSettings = McMacRegionalSettings.create(McJavaRegionalSettings.create());
				}
				else {
					platformRegionalSettings = McJavaRegionalSettings.create();
				}
			}
			catch (final Throwable e) {
				// Catching Throwable also covers Errors, such as a failed native link, which the
				// Windows reader's own Exception handler lets through.
				platformRegionalSettings = McJavaRegionalSettings.create();
			}
		}
		return platformRegionalSettings;
	}
}
