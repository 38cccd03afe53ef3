package com.zalralix.util.icons;

import com.zalralix.util.McKey;
import com.zalralix.util.MiKey;

/**
 * General icons; each constant wraps its icon file name as a key.
 */
public enum MeGeneralIconsProvider implements MiIconFilenameProvider {
	TRANSPARENT_16x16("transparent_16x16.png"),
	NO_NOTIFICATIONS_EXISTS("no_notifications_exists.png"),
	ACTION_REFRESH("action_refresh.png"),
	NOTIFICATION("notification.png");

	private final MiKey name;

	private MeGeneralIconsProvider(final String name) {
		this.name = McKey.key(name);
	}

	@Override
	public MiKey get() {
		return this.name;
	}
}
