/*
 * Mixes two colors channel by channel.
 */
package com.zalralix.lib.themes.internal;

import org.eclipse.swt.graphics.RGB;

class McColorHelper {

	/**
	 * Ratio 0 keeps the base color and ratio 1 gives the blend color. For example, base 200, blend
	 * 255 and ratio 0.25 give round(150) + round(63.75) = 214. The assert checks the ratio only
	 * when assertions are enabled.
	 */
	static RGB blend(final RGB baseColor, final RGB blendColor, final double ratio) {
		assert ratio >= 0 && ratio <= 1 : "The ratio must be >= 0 and <=1";
		final int red = doBlend(baseColor.red, blendColor.red, ratio);
		final int green = doBlend(baseColor.green, blendColor.green, ratio);
		final int blue = doBlend(baseColor.blue, blendColor.blue, ratio);
		return new RGB(red, green, blue);
	}

	private static int doBlend(final int baseColor, final int blendColor, final double ratio) {
		final double invertedRatio = 1 - ratio;
		final int basePart = (int)Math.round(baseColor * invertedRatio);
		final int blendPart = (int)Math.round(blendColor * ratio);
		return Math.max(Math.min(basePart + blendPart, 255), 0);
	}
}
