/*
 * Chooses the application theme from a key and publishes its tabs part and widgets part to the
 * tabs theme manager and the style manager. The constructor stores itself as the static instance,
 * so getInstance returns null until one is constructed and the most recent one afterwards.
 * getCurrentTheme initializes lazily with an undefined key and modern fonts if no theme was set
 * yet.
 */
package com.zalralix.lib.themes;

import com.zalralix.lib.themes.classic.internal.McClassicTheme;
import com.zalralix.lib.themes.debug.McDebugThemePropertiesDump;
import com.zalralix.lib.themes.modern.internal.McModernTheme;
import com.zalralix.util.McKey;
import com.zalralix.util.MiKey;
import com.zalralix.widgets.tabs.theme.McTabsThemeManager;
import com.zalralix.widgets.tabs.theme.MiTabsTheme;
import com.zalralix.widgets.ui.theme.MiWidgetsTheme;
import com.zalralix.widgets.util.McStyleManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class McThemeManager implements MiThemeManager {

	private static final Logger logger = LoggerFactory.getLogger(McThemeManager.class);
	public static final String CLASSIC = "classic";
	private static McThemeManager INSTANCE;
	private MiTheme currentTheme;

	public static synchronized McThemeManager getInstance() {
		return INSTANCE;
	}

	public McThemeManager() {
		McThemeManager.INSTANCE = this;
		McDebugThemePropertiesDump.registerThemeDebugDump();
	}

	/**
	 * Any identifier that isLike does not match with CLASSIC gets the modern theme; calling again
	 * replaces the current theme and republishes its tabs and widgets parts.
	 */
	public void initializeTheme(MiKey themeIdentifier, boolean useModernFonts) {
		if(themeIdentifier.isLike(CLASSIC)) {
			this.currentTheme = new McClassicTheme();
		} else {
			this.currentTheme = new McModernTheme(useModernFonts);
		}
		if(logger.isInfoEnabled()) {
			logger.info("Current theme: '"+this.currentTheme.getName()+"'");
		}

		final MiTabsTheme tabsTheme = this.currentTheme.getTabsTheme();
		McTabsThemeManager.getInstance().setCurrentTheme(tabsTheme);

		final MiWidgetsTheme widgetsTheme = this.currentTheme.getWidgets();
		McStyleManager.getInstance().setCurrentTheme(widgetsTheme);
	}

	@Override
	public MiTheme getCurrentTheme() {
		if(this.currentTheme == null) {
			// Selects the modern theme unless isLike reports the undefined key as matching
			// CLASSIC.
			initializeTheme(McKey.undefined(), true);
		}
		return this.currentTheme;
	}
}
