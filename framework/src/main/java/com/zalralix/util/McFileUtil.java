package com.zalralix.util;

import java.io.File;

public final class McFileUtil {

	private McFileUtil() {
	}

	/**
	 * The directory for temporary files, as java.io.tmpdir names it.
	 */
	public static File getTempFileDir() {
		return new File(System.getProperty("java.io.tmpdir"));
	}
}
