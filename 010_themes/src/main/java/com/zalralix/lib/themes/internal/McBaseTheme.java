/*
 * Supplies colors shared by every theme: named system colors resolved through ColorUtil at class
 * load, a platform-dependent highlight color, a white general background and a light gray widget
 * background. The constructor sets the highlight color first and then derives the tab shade set
 * from it. Subclasses therefore inherit both before their own field initializers run.
 */
package com.zalralix.lib.themes.internal;

import com.zalralix.lib.themes.MiTheme;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.ui.themes.ColorUtil;

public abstract class McBaseTheme implements MiTheme {

	private final MiTabColorTheme tabColor;

	public static final RGB COLOR_WHITE = ColorUtil.getColorValue("COLOR_WHITE");
	public static final RGB COLOR_BLACK = ColorUtil.getColorValue("COLOR_BLACK");
	public static final RGB COLOR_RED = ColorUtil.getColorValue("COLOR_RED");
	public static final RGB COLOR_TITLE_BACKGROUND = ColorUtil.getColorValue("COLOR_TITLE_BACKGROUND");

	public static final RGB COLOR_LIST_SELECTION = ColorUtil.getColorValue("COLOR_LIST_SELECTION");

	public static final RGB COLOR_WINDOWTEXT = ColorUtil.getColorValue("COLOR_WINDOWTEXT");

	private final RGB defaultHighlightColor;

	private final RGB generalWidgetBackgroundColor = new RGB(245, 245, 245);

	public McBaseTheme() {
		if (isWindows()) {
			defaultHighlightColor = COLOR_LIST_SELECTION;
		} else {
			defaultHighlightColor = COLOR_TITLE_BACKGROUND;
		}

		// Must stay after the highlight assignment, because McTabColorTheme reads
		// getDefaultHighlightColor in its constructor and would otherwise get null.
		this.tabColor = new McTabColorTheme(this);
	}

	/**
	 * True for every OS except macOS, so Linux also takes the list-selection color.
	 */
	public boolean isWindows() {
		return !Platform.OS_MACOSX.equalsIgnoreCase(Platform.getOS());
	}

	@Override
	public MiTabColorTheme getTab() {
		return tabColor;
	}

	@Override
	public abstract MiSidebarTheme getSidebar();

	@Override
	public abstract MiMenuTheme getMenu();

	@Override
	public abstract MiNotificationsTheme getNotifications();

	@Override
	public RGB getDefaultHighlightColor() {
		return defaultHighlightColor;
	}

	@Override
	public RGB getGeneralBackgroundColor() {
		return McBaseTheme.COLOR_WHITE;
	}

	@Override
	public RGB getGeneralWidgetBackgroundColor() {
		return generalWidgetBackgroundColor;
	}
}
