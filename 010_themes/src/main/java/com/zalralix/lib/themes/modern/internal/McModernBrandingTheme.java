/*
 * Modern branding values: one flat color for both gradient ends, a vertical layout flag, and the
 * modern default logo placed in the top right corner.
 */
package com.zalralix.lib.themes.modern.internal;

import com.zalralix.lib.themes.MiBackgroundImage;
import com.zalralix.lib.themes.MiTheme;
import com.zalralix.lib.themes.internal.MeThemeIconsProvider;
import com.zalralix.util.MiKey;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.RGB;

class McModernBrandingTheme implements MiTheme.MiBrandingTheme {

	/**
	 * Anonymous placement for the logo, aligned top and right. It has 10 units of top padding and
	 * 15 on the right, and none on the other sides.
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
			return 10;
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
			return 15;
		}
	};

	/**
	 * Returned as both the start and the end of the gradient, so the background comes out as one
	 * flat color.
	 */
	private final RGB backgroundGradient = new RGB(65, 76, 89);

	@Override
	public MiKey getDefaultLogoName() {
		return MeThemeIconsProvider.DEFAULT_LOGO_MODERN.get();
	}

	@Override
	public MiBackgroundImage getDefaultLogo() {
		return backgroundImage;
	}

	@Override
	public RGB getBackgroundGradientStart() {
		return backgroundGradient;
	}

	@Override
	public RGB getBackgroundGradientEnd() {
		return backgroundGradient;
	}

	@Override
	public boolean isVertical() {
		return true;
	}

}
