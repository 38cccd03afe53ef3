/*
 * Loads bundled font files into SWT and exposes each one as a lazy reference to an optional font
 * identifier. Each reference holds an initializer that finds the file in the activator's bundle,
 * turns its URL into a local file path and registers that path with the current Display. It yields
 * the font's family name only if loading succeeded. A missing bundle, a missing file, an exception
 * or a refused load all end in an empty option.
 */
package com.zalralix.lib.themes.internal;

import com.zalralix.util.McLazyReference;
import com.zalralix.util.McOpt;
import com.zalralix.util.MiLazyReference;
import com.zalralix.util.MiOpt;
import com.zalralix.util.MiReference;
import com.zalralix.util.fonts.McFontIdentifier;
import com.zalralix.util.fonts.MiFontIdentifier;

import java.io.File;
import java.net.URL;
import java.util.Collections;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class McFontLoader {

	private static final Logger logger = LoggerFactory.getLogger(McFontLoader.class);

	private static class McFontInitializer implements MiReference.MiInitializer<MiOpt<MiFontIdentifier>> {

		private final String fontName;
		private final String fontFileBundlePath;

		McFontInitializer(final String fontName, final String fontFileBundlePath) {
			this.fontName = fontName;
			this.fontFileBundlePath = fontFileBundlePath;
		}

		@Override
		public MiOpt<MiFontIdentifier> initialize() {
			try {
				MiOpt<Bundle> bundle = McActivator.getBundle();
				if (bundle.isDefined()) {
					Path path = new Path(fontFileBundlePath);
					URL url = FileLocator.find(bundle.get(), path, Collections.EMPTY_MAP);
					if (url != null) {
						// FileLocator.toFileURL gives a file: URL, extracting the entry to disk
						// when the bundle is packed, because loadFont needs a real path.
						URL fileUrl = FileLocator.toFileURL(url);
						File file = new File(fileUrl.getPath());
						String fontFilePath = file.getPath();
						// Display.getCurrent is null off the UI thread; the exception that follows
						// is caught below and becomes an empty result.
						boolean loaded = Display.getCurrent().loadFont(fontFilePath);
						if (logger.isDebugEnabled()) {
							logger.debug("Initialization of " + fontFileBundlePath + ": " + loaded);
						}
						// The identifier carries the given family name, not the file path.
						return loaded ? McOpt.opt(new McFontIdentifier(fontName)) : McOpt.<MiFontIdentifier>none();
					}
				}
			} catch (Exception e) {
				logger.error("Initialization of " + fontFileBundlePath, e);
			}
			if (logger.isDebugEnabled()) {
				logger.debug("Initialization of " + fontFileBundlePath + " failed");
			}
			return McOpt.none();
		}
	}

	public static final MiLazyReference<MiOpt<MiFontIdentifier>> LATO_REGULAR = McLazyReference.create(new McFontInitializer("Lato", "fonts/Lato-Regular.ttf"));
	public static final MiLazyReference<MiOpt<MiFontIdentifier>> SOURCESANSPRO_REGULAR = McLazyReference.create(new McFontInitializer("Source Sans Pro", "fonts/SourceSansPro-Regular.ttf"));
}
