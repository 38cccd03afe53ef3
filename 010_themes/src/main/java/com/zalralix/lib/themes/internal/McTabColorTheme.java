package com.zalralix.lib.themes.internal;

import com.zalralix.lib.themes.MiTheme;

import org.eclipse.swt.graphics.RGB;

class McTabColorTheme implements MiTheme.MiTabColorTheme {

	private final RGB tabColorF;
	private final RGB tabColorK1;
	private final RGB tabColorK;
	private final RGB tabColorI;
	private final RGB tabColorM;
	private final RGB tabColorB;
	private final RGB tabColorC;
	private final RGB tabColorL1;
	private final RGB tabColorL;
	private final RGB tabColorH;
	private final RGB tabColorG;

	McTabColorTheme(final McBaseTheme theme) {
		RGB tabHighlightColor = theme.getDefaultHighlightColor();
		// Example: highlight (100,150,200) blended 25% toward white gives 75+64=139,
		// round(112.5)+64=177 and 150+64=214, so F is (139,177,214).
		tabColorF = McColorHelper.blend(tabHighlightColor, McBaseTheme.COLOR_WHITE, 0.25);
		tabColorK1 = McColorHelper.blend(tabHighlightColor, McBaseTheme.COLOR_WHITE, 0.5);
		// K darkens the half-white mix K1 rather than the raw highlight.
		tabColorK = McColorHelper.blend(tabColorK1, McBaseTheme.COLOR_BLACK, 0.4);
		tabColorI = McColorHelper.blend(tabHighlightColor, McBaseTheme.COLOR_WHITE, 0.9);
		tabColorM = McColorHelper.blend(tabHighlightColor, McBaseTheme.COLOR_WHITE, 0.7);
		tabColorB = McColorHelper.blend(tabHighlightColor, McBaseTheme.COLOR_BLACK, 0.2);
		tabColorC = McColorHelper.blend(tabHighlightColor, McBaseTheme.COLOR_BLACK, 0.1);
		tabColorL1 = McColorHelper.blend(tabHighlightColor, McBaseTheme.COLOR_WHITE, 0.8);
		tabColorL = McColorHelper.blend(tabColorL1, McBaseTheme.COLOR_BLACK, 0.25);
		// H and G both darken the lightest shade I, by 40% and 12%.
		tabColorH = McColorHelper.blend(tabColorI, McBaseTheme.COLOR_BLACK, 0.4);
		tabColorG = McColorHelper.blend(tabColorI, McBaseTheme.COLOR_BLACK, 0.12);
	}

	@Override
	public RGB getF() {
		return tabColorF;
	}

	@Override
	public RGB getK1() {
		return tabColorK1;
	}

	@Override
	public RGB getK() {
		return tabColorK;
	}

	@Override
	public RGB getI() {
		return tabColorI;
	}

	@Override
	public RGB getM() {
		return tabColorM;
	}

	@Override
	public RGB getB() {
		return tabColorB;
	}

	@Override
	public RGB getC() {
		return tabColorC;
	}

	@Override
	public RGB getL1() {
		return tabColorL1;
	}

	@Override
	public RGB getL() {
		return tabColorL;
	}

	@Override
	public RGB getH() {
		return tabColorH;
	}

	@Override
	public RGB getG() {
		return tabColorG;
	}
}
