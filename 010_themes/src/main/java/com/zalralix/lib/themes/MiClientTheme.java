/*
 * Contract for client themes: apply methods that style a given widget, plus access to detailed
 * settings, the widget theme and the horizontal sash size. McAbstractClientTheme implements both
 * this interface and the nested settings interface, returns the same widget from each apply method
 * and returns itself from getDetailedThemeSettings.
 */
package com.zalralix.lib.themes;

import com.zalralix.ui.gradient.MiGradientSpecification;
import com.zalralix.widgets.sashform.McSashForm;
import com.zalralix.widgets.tabs.PTabFolder;
import com.zalralix.widgets.tabs.PTabItem;
import com.zalralix.widgets.util.MiWidgetTheme;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public interface MiClientTheme {

	/**
	 * In McAbstractClientTheme this releases only the fonts and colors the theme created itself.
	 */
	public void dispose();

	//========================================================================
	// methods for client components

	public CLabel applyBannerSettings(CLabel cLabel);

	public PTabItem applyTabSettings(PTabItem tabItem);

	public McSashForm applyVerticalDividerSettings(McSashForm sashForm);
	public McSashForm applyHorizontalDividerSettings(McSashForm sashForm);

	//========================================================================
	// Item specific settings

	public Composite applyStandardColors(Composite composite);

	public Composite applyFormElementBaseColors(Composite formElementComposite);

	public Composite applyTopLevelPaneColors(Composite composite);

	public Composite applyColumnCompositeColors(Composite composite);

	public Composite applyRowCompositeColors(Composite composite);

	public void applyActionSpacing(PTabFolder tabFolder);

	/**
	 * isPaneCompacted picks the compact or the normal border thickness from the detailed settings
	 * as the layout margins.
	 */
	public void applyBorderLayoutManager(Composite focusBorderComposite, boolean isPaneCompacted);

	/**
	 * Styles the whole text present at call time with one style range and sets the source font.
	 */
	public void applySourceTextStyle(StyledText styledText);

	//========================================================================
	// general theme settings
	public MiDetailedThemeSettings getDetailedThemeSettings();

	public MiWidgetTheme getWidgetTheme();

	/**
	 * McAbstractClientTheme returns the same width it applies to horizontal sash forms.
	 */
	public int getHorizontalSashDefaultSize();

	//========================================================================
	// detailed settings
	public interface MiDetailedThemeSettings {

		// banner
		public Font getBannerFont();
		/**
		 * Values the apply methods draw on; in McAbstractClientTheme fonts and colors may be null
		 * when the display was disposed at construction.
		 */
		public MiGradientSpecification getBannerGradientSpec();
		public Color getBannerForegroundColor();

		// tabs
		public Color getSelectedTabForeground();
		public MiGradientSpecification getSelectedTabGradientSpec();
		public Font getSelectedTabFont();
		public Font getUnSelectedTabFont();
		public boolean useSimpleTabs();
		public Image getDefaultTabImage();

		// dividers
		public int getDashBoardDividerSize();
		public int getRegularDividerSize();
		public Color getDashBoardDividerColor();
		public Color getRegularDividerSizeColor();

		/**
		 * Used as FillLayout margins by applyBorderLayoutManager.
		 */
		public int getNormalPaneBorderThickness();
		public int getCompactPaneBorderThickness();

	}
}
