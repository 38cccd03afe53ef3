/*
 * Supplies the colors, blend factors and a fixed text that widgets read through MiWidgetsTheme.
 * Most values are constants created once per instance, and their getters hand them back unchanged.
 * The general background, compact filter background and highlight are instead read from the base
 * theme given to the constructor each time they are asked for. White, black and red come from
 * McBaseTheme's shared constants. The class is abstract with a protected constructor, so it is
 * only ever built as part of a subclass, which fixes the base theme for the object's lifetime.
 */
package com.zalralix.lib.themes.internal;

import com.zalralix.widgets.ui.theme.MiWidgetsTheme;

import org.eclipse.swt.graphics.RGB;

public abstract class McWidgetsTheme implements MiWidgetsTheme {

	/**
	 * Base theme consulted on every call to the three delegating getters. It is not checked for
	 * null, so a null here surfaces as a NullPointerException only when one of those getters runs.
	 */
	private final McBaseTheme theme;

	/**
	 * Blend factors come in pairs, one for the Ro variant and one for the Rw variant. Every pair
	 * holds the same number in both except the select highlight pair further down.
	 */
	private final double backgroundInSelectCurrentRo = 0.25;
	private final double backgroundInSelectCurrentRw = 0.25;
	private final double backgroundInSelectHoverRo = 0.35;
	private final double backgroundInSelectHoverRw = 0.35;
	/**
	 * Border colors come as top and bottom pairs per state. Each RGB is created once and the same
	 * instance is returned on every call. Because RGB exposes its red, green and blue fields
	 * publicly, callers must not change them, or every later reader of this theme sees the changed
	 * color.
	 */
	private final RGB borderActiveBottom = new RGB(181, 207, 231);
	private final RGB borderActiveTop = new RGB(90, 147, 189);
	private final RGB borderClosedBottom = new RGB(209, 210, 217);
	private final RGB borderClosedTop = new RGB(171, 173, 179);
	private final RGB borderInactiveBottom = new RGB(226, 227, 234);
	private final RGB borderInactiveTop = new RGB(171, 173, 179);
	/**
	 * The invalid variants cover the active, inactive and pressed states of the normal borders,
	 * with the same top/bottom layout but no closed variant.
	 */
	private final RGB borderInvalidActiveBottom = new RGB(214, 55, 55);
	private final RGB borderInvalidActiveTop = new RGB(174, 55, 55);
	private final RGB borderInvalidInactiveBottom = new RGB(252, 103, 103);
	private final RGB borderInvalidInactiveTop = new RGB(255, 50, 50);
	private final RGB borderInvalidPressedBottom = new RGB(207, 65, 65);
	private final RGB borderInvalidPressedTop = new RGB(164, 55, 55);
	private final RGB borderPressedBottom = new RGB(189, 213, 238);
	private final RGB borderPressedTop = new RGB(67, 120, 174);
	private final RGB buttonArrowClosed = new RGB(175, 175, 175);
	/**
	 * Shares McBaseTheme.COLOR_BLACK with getClosed, so both return the same instance.
	 */
	private final RGB buttonArrowOpen = McBaseTheme.COLOR_BLACK;
	/**
	 * Button gradient fields are grouped by Upper or Lower, then Top or Bottom, then plain,
	 * Fetching or Pressed: 2 × 2 × 3 gives the twelve fields that follow.
	 */
	private final RGB buttonGradientLowerBottom = new RGB(167, 217, 245);
	private final RGB buttonGradientLowerBottomFetching = new RGB(54, 147, 219);
	private final RGB buttonGradientLowerBottomPressed = new RGB(104, 177, 219);
	private final RGB buttonGradientLowerTop = new RGB(190, 230, 253);
	private final RGB buttonGradientLowerTopFetching = new RGB(107, 176, 239);
	private final RGB buttonGradientLowerTopPressed = new RGB(157, 206, 239);
	private final RGB buttonGradientUpperBottom = new RGB(217, 240, 252);
	private final RGB buttonGradientUpperBottomFetching = new RGB(147, 199, 246);
	private final RGB buttonGradientUpperBottomPressed = new RGB(197, 229, 246);
	private final RGB buttonGradientUpperTop = new RGB(234, 246, 253);
	private final RGB buttonGradientUpperTopFetching = new RGB(177, 205, 243);
	private final RGB buttonGradientUpperTopPressed = new RGB(227, 235, 243);
	/**
	 * Inner frame colors exist for pressed and invalid-pressed states as top/bottom pairs, but
	 * mouse-over has a single color.
	 */
	private final RGB buttonInnerFrameInvalidPressedBottom = new RGB(221, 125, 125);
	private final RGB buttonInnerFrameInvalidPressedTop = new RGB(233, 169, 169);
	private final RGB buttonInnerFrameMouseOver = new RGB(255, 255, 255);
	private final RGB buttonInnerFramePressedBottom = new RGB(101, 154, 191);
	private final RGB buttonInnerFramePressedTop = new RGB(172, 188, 205);
	private final RGB buttonInvalidBottom = new RGB(255, 206, 206);
	private final RGB buttonInvalidPressedBottom = new RGB(255, 198, 198);
	private final RGB buttonInvalidPressedTop = new RGB(255, 232, 232);
	private final RGB buttonInvalidTop = new RGB(255, 236, 236);
	private final double highlightInCurrentRo = 0.2;
	private final double highlightInCurrentRw = 0.2;
	private final double highlightInHoverRo = 0.1;
	private final double highlightInHoverRw = 0.1;
	/**
	 * The only pair whose two values differ: 0.6 for the Ro variant against 0.4 for Rw.
	 */
	private final double highlightInSelectRo = 0.6;
	private final double highlightInSelectRw = 0.4;
	private final RGB shadowText = new RGB(190, 190, 190);
	/**
	 * Fixed text "9999" returned by getRootRestrictiveText. Unlike the other fields it is a String
	 * and does not depend on the base theme.
	 */
	private final String tableRootRestrictiveText = "9999";
	private final RGB waitingBackground = new RGB(250, 250, 250);

	/**
	 * Stores the base theme without checking it. The delegating getters pass through whatever the
	 * base theme returns at call time rather than caching it here.
	 */
	protected McWidgetsTheme(final McBaseTheme theme) {
		this.theme = theme;
	}

	@Override
	public double getBackgroundInSelectCurrentRo() {
		return this.backgroundInSelectCurrentRo;
	}

	@Override
	public double getBackgroundInSelectCurrentRw() {
		return this.backgroundInSelectCurrentRw;
	}

	@Override
	public double getBackgroundInSelectHoverRo() {
		return this.backgroundInSelectHoverRo;
	}

	@Override
	public double getBackgroundInSelectHoverRw() {
		return this.backgroundInSelectHoverRw;
	}

	/**
	 * Not backed by a field: returns McBaseTheme's white constant directly, the same instance on
	 * every call.
	 */
	@Override
	public RGB getBackgroundRw() {
		return McBaseTheme.COLOR_WHITE;
	}

	@Override
	public RGB getBorderActiveBottom() {
		return this.borderActiveBottom;
	}

	@Override
	public RGB getBorderActiveTop() {
		return this.borderActiveTop;
	}

	@Override
	public RGB getBorderClosedBottom() {
		return this.borderClosedBottom;
	}

	@Override
	public RGB getBorderClosedTop() {
		return this.borderClosedTop;
	}

	@Override
	public RGB getBorderInactiveBottom() {
		return this.borderInactiveBottom;
	}

	@Override
	public RGB getBorderInactiveTop() {
		return this.borderInactiveTop;
	}

	@Override
	public RGB getBorderInvalidActiveBottom() {
		return this.borderInvalidActiveBottom;
	}

	@Override
	public RGB getBorderInvalidActiveTop() {
		return this.borderInvalidActiveTop;
	}

	@Override
	public RGB getBorderInvalidInactiveBottom() {
		return this.borderInvalidInactiveBottom;
	}

	@Override
	public RGB getBorderInvalidInactiveTop() {
		return this.borderInvalidInactiveTop;
	}

	@Override
	public RGB getBorderInvalidPressedBottom() {
		return this.borderInvalidPressedBottom;
	}

	@Override
	public RGB getBorderInvalidPressedTop() {
		return this.borderInvalidPressedTop;
	}

	@Override
	public RGB getBorderPressedBottom() {
		return this.borderPressedBottom;
	}

	@Override
	public RGB getBorderPressedTop() {
		return this.borderPressedTop;
	}

	@Override
	public RGB getButtonArrowClosed() {
		return this.buttonArrowClosed;
	}

	@Override
	public RGB getButtonArrowOpen() {
		return this.buttonArrowOpen;
	}

	@Override
	public RGB getButtonGradientLowerBottom() {
		return this.buttonGradientLowerBottom;
	}

	@Override
	public RGB getButtonGradientLowerBottomFetching() {
		return this.buttonGradientLowerBottomFetching;
	}

	@Override
	public RGB getButtonGradientLowerBottomPressed() {
		return this.buttonGradientLowerBottomPressed;
	}

	@Override
	public RGB getButtonGradientLowerTop() {
		return this.buttonGradientLowerTop;
	}

	@Override
	public RGB getButtonGradientLowerTopFetching() {
		return this.buttonGradientLowerTopFetching;
	}

	@Override
	public RGB getButtonGradientLowerTopPressed() {
		return this.buttonGradientLowerTopPressed;
	}

	@Override
	public RGB getButtonGradientUpperBottom() {
		return this.buttonGradientUpperBottom;
	}

	@Override
	public RGB getButtonGradientUpperBottomFetching() {
		return this.buttonGradientUpperBottomFetching;
	}

	@Override
	public RGB getButtonGradientUpperBottomPressed() {
		return this.buttonGradientUpperBottomPressed;
	}

	@Override
	public RGB getButtonGradientUpperTop() {
		return this.buttonGradientUpperTop;
	}

	@Override
	public RGB getButtonGradientUpperTopFetching() {
		return this.buttonGradientUpperTopFetching;
	}

	@Override
	public RGB getButtonGradientUpperTopPressed() {
		return this.buttonGradientUpperTopPressed;
	}

	@Override
	public RGB getButtonInnerFrameInvalidPressedBottom() {
		return this.buttonInnerFrameInvalidPressedBottom;
	}

	@Override
	public RGB getButtonInnerFrameInvalidPressedTop() {
		return this.buttonInnerFrameInvalidPressedTop;
	}

	@Override
	public RGB getButtonInnerFrameMouseOver() {
		return this.buttonInnerFrameMouseOver;
	}

	@Override
	public RGB getButtonInnerFramePressedBottom() {
		return this.buttonInnerFramePressedBottom;
	}

	@Override
	public RGB getButtonInnerFramePressedTop() {
		return this.buttonInnerFramePressedTop;
	}

	@Override
	public RGB getButtonInvalidBottom() {
		return this.buttonInvalidBottom;
	}

	@Override
	public RGB getButtonInvalidPressedBottom() {
		return this.buttonInvalidPressedBottom;
	}

	@Override
	public RGB getButtonInvalidPressedTop() {
		return this.buttonInvalidPressedTop;
	}

	@Override
	public RGB getButtonInvalidTop() {
		return this.buttonInvalidTop;
	}

	/**
	 * Returns the same black constant that getButtonArrowOpen hands out.
	 */
	@Override
	public RGB getClosed() {
		return McBaseTheme.COLOR_BLACK;
	}

	/**
	 * Delegates to the base theme's general widget background on every call. Note that the method
	 * name here differs from the one on the base theme.
	 */
	@Override
	public RGB getGeneralBackground() {
		return this.theme.getGeneralWidgetBackgroundColor();
	}

	/**
	 * Passed straight through to the base theme, which is read again on each call.
	 */
	@Override
	public RGB getCompactFilterWidgetBackground() {
		return this.theme.getCompactFilterWidgetBackground();
	}

	/**
	 * The highlight color itself comes from the base theme's default highlight, while the
	 * highlight blend factors below stay fixed in this class.
	 */
	@Override
	public RGB getHighlight() {
		return this.theme.getDefaultHighlightColor();
	}

	@Override
	public double getHighlightInCurrentRo() {
		return this.highlightInCurrentRo;
	}

	@Override
	public double getHighlightInCurrentRw() {
		return this.highlightInCurrentRw;
	}

	@Override
	public double getHighlightInHoverRo() {
		return this.highlightInHoverRo;
	}

	@Override
	public double getHighlightInHoverRw() {
		return this.highlightInHoverRw;
	}

	@Override
	public double getHighlightInSelectRo() {
		return this.highlightInSelectRo;
	}

	@Override
	public double getHighlightInSelectRw() {
		return this.highlightInSelectRw;
	}

	/**
	 * McBaseTheme's red constant, kept apart from the per-state invalid border pairs above.
	 */
	@Override
	public RGB getInvalidBorder() {
		return McBaseTheme.COLOR_RED;
	}

	/**
	 * Interface name and field name differ. The value returned is the fixed "9999" text.
	 */
	@Override
	public String getRootRestrictiveText() {
		return this.tableRootRestrictiveText;
	}

	@Override
	public RGB getShadowText() {
		return this.shadowText;
	}

	@Override
	public RGB getWaitingBackground() {
		return this.waitingBackground;
	}
}
