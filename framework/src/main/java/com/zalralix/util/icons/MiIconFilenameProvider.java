package com.zalralix.util.icons;

import com.zalralix.util.MiKey;

/**
 * Gives the file name of an icon as a key.
 */
public interface MiIconFilenameProvider {
	public MiKey get();
}
