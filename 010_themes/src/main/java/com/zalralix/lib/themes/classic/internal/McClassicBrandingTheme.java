/*
 * Provides fixed branding values for the classic theme: a light-blue to mid-blue gradient pair, a
 * logo key taken from the classic default logo entry, and one placement for that logo. Every value
 * is built once per instance, and each call returns that same object, so anyone holding a returned
 * RGB shares it with all other callers.
 */
package com.zalralix.lib.themes.classic.internal;

import com.zalralix.lib.themes.MiBackgroundImage;
import com.zalralix.lib.themes.MiTheme;
import com.zalralix.lib.themes.internal.MeThemeIconsProvider;
import com.zalralix.util.MiKey;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;

class McClassicBrandingTheme implements MiTheme.MiBrandingTheme {
	private final RGB backgroundGradientStart = new RGB(220, 248, 255);
	private final RGB backgroundGradientEnd = new RGB(100, 170, 230);
	/**
	 * Logo placement anchored top-right with SWT alignment constants, with zero padding on all
	 * four sides; this single instance is handed out on every call.
	 */
	private final MiBackgroundImage backgroundImage = new MiBackgroundImage() {
		@Override
		public int getVerticalAlignment() {
			return SWT.TOP;
		}

		@Override
		public int getHorizontalAlignment() {
			return SWT.RIGHT;
		}

		@Override
		public int getTopPadding() {
			return 0;
		}

		@Override
		public int getBottomPadding() {
			return 0;
		}

		@Override
		public int getLeftPadding() {
			return 0;
		}

		@Override
		public int getRightPadding() {
			return 0;
		}
	};

	@Override
	public MiKey getDefaultLogoName() {
		return MeThemeIconsProvider.DEFAULT_LOGO_CLASSIC.get();
	}

	@Override
	public MiBackgroundImage getDefaultLogo() {
		return this.backgroundImage;
	}

	@Override
	public RGB getBackgroundGradientStart() {
		return this.backgroundGradientStart;
	}

	@Override
	public RGB getBackgroundGradientEnd() {
		return this.backgroundGradientEnd;
	}

	@Override
	public boolean isVertical() {
		return true;
	}
}
