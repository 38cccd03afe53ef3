/*
 * Registers an anonymous dump with McForeignDebugDumps, wrapped in an option, and that dump
 * delegates to the static formatter. The formatter writes a heading and an underline at the given
 * indentation. It then writes a "Theme:" label one level deeper and the current theme's name two
 * levels deeper.
 */
package com.zalralix.lib.themes.debug;

import com.zalralix.lib.themes.McThemeManager;
import com.zalralix.util.McOpt;
import com.zalralix.util.debug.McDebugFormattingUtil;
import com.zalralix.util.debug.McForeignDebugDumps;
import com.zalralix.util.debug.MiDebugDump;

/**
 * Registers and produces a debug dump of the current theme's properties.
 */
public class McDebugThemePropertiesDump {

	public static void registerThemeDebugDump() {
		McForeignDebugDumps.setThemeDebugDump(McOpt.<MiDebugDump> opt(new MiDebugDump() {

			public String getDebugDump(final String indentation, final String indentationDelta, final int indentationLevel) {
				return getDebugThemePropertiesDump(indentation, indentationDelta, indentationLevel);
			}
		}));
	}

	public static String getDebugThemePropertiesDump(final String indentation, final String indentationDelta, final int indentationLevel) {
		final McDebugFormattingUtil.McDebugStringWriter writer = new McDebugFormattingUtil.McDebugStringWriter(indentation, indentationDelta, indentationLevel);
		try {
			writer.appendLine("Theme properties:");
			writer.appendLine("-----------------");
			final McDebugFormattingUtil.MiDebugStringWriter indentedWriter = writer.indent();
			indentedWriter.appendLine("Theme:");
			// Reads the theme from the manager each time the dump runs, so the dump reports
			// whichever theme is current at that moment.
			indentedWriter.indent().appendLine(McThemeManager.getInstance().getCurrentTheme().getName());
			// The text is read here, before the finally block closes the writer.
			return writer.toString();
		} finally {
			writer.close();
		}
	}
}
