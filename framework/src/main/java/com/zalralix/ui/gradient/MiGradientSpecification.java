package com.zalralix.ui.gradient;

import org.eclipse.swt.graphics.Color;

/**
 * A background gradient: its colours, the percentages where each following colour is reached, and
 * its direction.
 */
public interface MiGradientSpecification {
	public Color[] getGradientColors();
	public int[] getGradientPercentages();
	public boolean isVerticalGradient();
}
