/*
 * Checks how McThemeManager picks a theme from a key: "classic" in lower or upper case gives the
 * classic theme, "modern" gives modern, and reading the current theme before any initializeTheme
 * call also gives modern. The chosen theme's tabs theme and widget theme must be the very objects
 * the tab and style managers report. The debug dump registered in McForeignDebugDumps must name
 * the theme. The display lives for the whole class, while each test makes its own manager.
 */
package com.zalralix.lib.themes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.zalralix.util.McKey;
import com.zalralix.util.MiKey;
import com.zalralix.util.debug.McForeignDebugDumps;
import com.zalralix.util.icons.MeGeneralIconsProvider;
import com.zalralix.widgets.tabs.theme.McTabsThemeManager;
import com.zalralix.widgets.util.McStyleManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class McThemeManagerTest {

	private static McUiThread ui;

	@BeforeAll
	static void display() throws Exception {
		ui = new McUiThread();
	}

	@AfterAll
	static void disposeDisplay() throws Exception {
		ui.close();
	}

	@Test
	void classicKeysPickClassicAndEveryOtherKeyModern() throws Exception {
		ui.run(() -> {
			final McThemeManager manager = new McThemeManager();
			// Both spellings must select the same theme; the key is passed as the failure message,
			// so a failure shows which spelling broke.
			for (final MiKey key : new MiKey[] { McKey.key("classic"), McKey.key("CLASSIC") }) {
				manager.initializeTheme(key, false);
				assertEquals("classic", manager.getCurrentTheme().getName(), key.toString());
			}
			manager.initializeTheme(McKey.key("modern"), false);
			assertEquals("modern", manager.getCurrentTheme().getName());
			assertEquals(MeGeneralIconsProvider.NOTIFICATION.get(), manager.getCurrentTheme().getNotifications().getHasNotificationsIcon());
			// assertSame: initializing a theme makes the managers returned by getInstance hold
			// that theme's own tabs and widget objects, not equal copies.
			assertSame(manager.getCurrentTheme().getTabsTheme(), McTabsThemeManager.getInstance().getCurrentTheme());
			assertSame(manager.getCurrentTheme().getWidgets(), McStyleManager.getInstance().getCurrentTheme());
		});
	}

	@Test
	void currentThemeWithoutInitialisationIsModern() throws Exception {
		ui.run(() -> {
			final McThemeManager manager = new McThemeManager();
			final MiTheme theme = manager.getCurrentTheme();
			assertEquals("modern", theme.getName());
			assertSame(theme.getWidgets(), McStyleManager.getInstance().getCurrentTheme());
		});
	}

	@Test
	void debugDumpNamesTheCurrentTheme() throws Exception {
		ui.run(() -> {
			new McThemeManager().initializeTheme(McKey.key("classic"), true);
			final String n = System.lineSeparator();
			// With prefix ">", indent ".." and level 1, the heading and underline carry one indent
			// and "Theme:" carries two. The value "classic" carries three. Every line ends with
			// the system line separator.
			assertEquals(">..Theme properties:" + n + ">..-----------------" + n + ">....Theme:" + n + ">......classic" + n,
				McForeignDebugDumps.getThemeDebugDump().get().getDebugDump(">", "..", 1));
		});
	}
}
