package com.zalralix.eclipse.core.regionalsettings;

import com.zalralix.api.MiRegionalSettings;

/**
 * Gives the regional settings of the platform the client runs on.
 */
public interface MiRegionalSettingsFactory {
	public MiRegionalSettings getPlatformRegionalSettings();
}
