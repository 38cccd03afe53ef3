/*
 * Read-only contract of the colours, ratios and one text that a widgets theme supplies;
 * implementations give one value for each getter.
 */
package com.zalralix.widgets.ui.theme;

import org.eclipse.swt.graphics.RGB;

/**
 * Colours and blend ratios that the widgets paint with.
 */
public interface MiWidgetsTheme {
	/**
	 * Each selection, highlight and hover ratio is a double and comes in an Ro and an Rw variant.
	 */
	public double getBackgroundInSelectCurrentRo();
	public double getBackgroundInSelectCurrentRw();
	public double getBackgroundInSelectHoverRo();
	public double getBackgroundInSelectHoverRw();
	public RGB getBackgroundRw();
	/**
	 * Border colours come in top and bottom pairs for each state: active, closed, inactive,
	 * pressed, and the invalid active, inactive and pressed ones.
	 */
	public RGB getBorderActiveBottom();
	public RGB getBorderActiveTop();
	public RGB getBorderClosedBottom();
	public RGB getBorderClosedTop();
	public RGB getBorderInactiveBottom();
	public RGB getBorderInactiveTop();
	public RGB getBorderInvalidActiveBottom();
	public RGB getBorderInvalidActiveTop();
	public RGB getBorderInvalidInactiveBottom();
	public RGB getBorderInvalidInactiveTop();
	public RGB getBorderInvalidPressedBottom();
	public RGB getBorderInvalidPressedTop();
	public RGB getBorderPressedBottom();
	public RGB getBorderPressedTop();
	public RGB getButtonArrowClosed();
	public RGB getButtonArrowOpen();
	/**
	 * Button gradients are split into an upper and a lower part, each with top and bottom colours
	 * in plain, fetching and pressed variants.
	 */
	public RGB getButtonGradientLowerBottom();
	public RGB getButtonGradientLowerBottomFetching();
	public RGB getButtonGradientLowerBottomPressed();
	public RGB getButtonGradientLowerTop();
	public RGB getButtonGradientLowerTopFetching();
	public RGB getButtonGradientLowerTopPressed();
	public RGB getButtonGradientUpperBottom();
	public RGB getButtonGradientUpperBottomFetching();
	public RGB getButtonGradientUpperBottomPressed();
	public RGB getButtonGradientUpperTop();
	public RGB getButtonGradientUpperTopFetching();
	public RGB getButtonGradientUpperTopPressed();
	public RGB getButtonInnerFrameInvalidPressedBottom();
	public RGB getButtonInnerFrameInvalidPressedTop();
	public RGB getButtonInnerFrameMouseOver();
	public RGB getButtonInnerFramePressedBottom();
	public RGB getButtonInnerFramePressedTop();
	public RGB getButtonInvalidBottom();
	public RGB getButtonInvalidPressedBottom();
	public RGB getButtonInvalidPressedTop();
	public RGB getButtonInvalidTop();
	public RGB getClosed();
	public RGB getGeneralBackground();
	public RGB getCompactFilterWidgetBackground();
	public RGB getHighlight();
	/**
	 * Highlight ratios come in Ro and Rw variants for the current, hover and select cases.
	 */
	public double getHighlightInCurrentRo();
	public double getHighlightInCurrentRw();
	public double getHighlightInHoverRo();
	public double getHighlightInHoverRw();
	public double getHighlightInSelectRo();
	public double getHighlightInSelectRw();
	public RGB getInvalidBorder();
	/**
	 * The only getter here that returns a text rather than a colour or a ratio.
	 */
	public String getRootRestrictiveText();
	public RGB getShadowText();
	public RGB getWaitingBackground();
}
