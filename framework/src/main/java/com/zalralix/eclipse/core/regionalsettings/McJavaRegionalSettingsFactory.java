package com.zalralix.eclipse.core.regionalsettings;

import com.zalralix.api.MiRegionalSettings;

/**
 * Reads the regional settings from the JVM; subclasses may ask the operating system instead.
 */
public class McJavaRegionalSettingsFactory implements MiRegionalSettingsFactory {

	@Override
	public MiRegionalSettings getPlatformRegionalSettings() {
		return McJavaRegionalSettings.create();
	}
}
