/*
 * Static holder for an optional theme debug dump; both accessors synchronize on the class, so a
 * set is seen by later gets.
 */
package com.zalralix.util.debug;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

/**
 * Debug dumps that parts outside the framework register.
 */
public final class McForeignDebugDumps {

	/**
	 * Starts as none until a dump is set.
	 */
	private static MiOpt<MiDebugDump> themeDebugDump = McOpt.none();

	private McForeignDebugDumps() {
	}

	public static synchronized void setThemeDebugDump(final MiOpt<MiDebugDump> debugDump) {
		themeDebugDump = debugDump;
	}

	public static synchronized MiOpt<MiDebugDump> getThemeDebugDump() {
		return themeDebugDump;
	}
}
