/*
 * Immutable holder of a gradient's colours, percentages and direction. The arrays are kept and
 * returned as given, not copied, so a caller that changes an array changes the specification.
 */
package com.zalralix.ui.gradient;

import org.eclipse.swt.graphics.Color;

public final class McGradientSpecification implements MiGradientSpecification {

	private final Color[] gradientColors;
	private final int[] gradientPercentages;
	private final boolean verticalGradient;

	public McGradientSpecification(final Color[] gradientColors, final int[] gradientPercentages, final boolean verticalGradient) {
		this.gradientColors = gradientColors;
		this.gradientPercentages = gradientPercentages;
		this.verticalGradient = verticalGradient;
	}

	@Override
	public Color[] getGradientColors() {
		return this.gradientColors;
	}

	@Override
	public int[] getGradientPercentages() {
		return this.gradientPercentages;
	}

	@Override
	public boolean isVerticalGradient() {
		return this.verticalGradient;
	}
}
