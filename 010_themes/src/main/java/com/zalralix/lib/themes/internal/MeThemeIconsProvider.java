/*
 * Lists icon file names and wraps each one into a key when its constant is created; get hands that
 * key out. Most entries come in classic and modern pairs, while the refresh icon exists only in a
 * modern form.
 */
package com.zalralix.lib.themes.internal;

import com.zalralix.util.McKey;
import com.zalralix.util.MiKey;
import com.zalralix.util.icons.MiIconFilenameProvider;

public enum MeThemeIconsProvider implements MiIconFilenameProvider {
	PREV_RECORD_CLASSIC("prevrecord_classic.png"),
	PREV_RECORD_MODERN("prevrecord_modern.png"),

	NEXT_RECORD_CLASSIC("nextrecord_classic.png"),
	NEXT_RECORD_MODERN("nextrecord_modern.png"),

	COMPACT_PANE_BUTTON_CLASSIC("closelist_classic.png"),
	COMPACT_PANE_BUTTON_MODERN("chevron-up.png"),

	NORMAL_PANE_BUTTON_CLASSIC("showlist_classic.png"),
	NORMAL_PANE_BUTTON_MODERN("chevron-down.png"),

	DEFAULT_LOGO_CLASSIC("defaultlogo_classic.png"),
	DEFAULT_LOGO_MODERN("defaultlogo_modern.png"),

	MINIMIZE_MENU_CLASSIC("menudock_minimize_classic.png"),
	MINIMIZE_MENU_MODERN("menudock_minimize_modern.png"),

	REFRESH_NOTIFICATIONS_MODERN("refresh_modern.png");

	private final MiKey name;

	/**
	 * McKey.key runs once per constant when the enum initializes, so get returns the same key
	 * object every time.
	 */
	private MeThemeIconsProvider(final String name) {
		this.name = McKey.key(name);
	}

	@Override
	public MiKey get() {
		return this.name;
	}

}
