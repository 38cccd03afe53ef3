/*
 * Builds SWT fonts and colors on the workbench display once, in the constructor, then hands them
 * out through getters or applies them directly to banner labels, tabs, sash forms, composites and
 * styled text. Resources the theme creates with new are collected in a list so dispose can release
 * them, while system fonts and system colors borrowed from the display are left out of that list.
 * The object is its own detailed settings, so getDetailedThemeSettings returns this. Call dispose
 * only once no widget still uses these fonts and colors.
 */
package com.zalralix.lib.themes;

import com.zalralix.ui.gradient.McGradientSpecification;
import com.zalralix.ui.gradient.MiGradientSpecification;
import com.zalralix.util.typesafe.McTypeSafe;
import com.zalralix.util.typesafe.MiList;
import com.zalralix.widgets.sashform.McSashForm;
import com.zalralix.widgets.tabs.PTabFolder;
import com.zalralix.widgets.tabs.PTabItem;
import com.zalralix.widgets.util.McDefaultWidgetTheme;
import com.zalralix.widgets.util.MiWidgetTheme;

import org.eclipse.core.runtime.Platform;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Resource;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public abstract class McAbstractClientTheme implements MiClientTheme, MiClientTheme.MiDetailedThemeSettings {

	/**
	 * Holds only resources built with new in the constructor; the system font and system colors
	 * are owned by the display and must not be disposed here.
	 */
	private final MiList<Resource>	resourcesForDisposal		= McTypeSafe.createArrayList();

	private Font					bannerFont					= null;
	/**
	 * SWT gradients take one percentage fewer than colors, so two colors pair with one value; with
	 * 100 the fade runs from the first color to the second over the whole extent.
	 */
	private final Color[]			bannerBackgrounds			= new Color[2];
	private final int[]				bannerPercentages			= new int[1];
	private boolean					bannerVerticalGradient		= false;
	private Color					bannerForegroundColor		= null;
	private int						bannerHeight				= 0;

	/**
	 * Same two-color, one-percentage layout as the banner gradient.
	 */
	private final Color[]			selectedTabBackgrounds		= new Color[2];
	private final int[]				selectedTabPercentages		= new int[1];
	private boolean					selectedTabVerticalGradient	= false;
	private Color					selectedTabForegroundColor	= null;
	private Image					defaultTabImage				= null;
	private Font					unselectedTabFont			= null;
	private Font					selectedTabFont				= null;
	private boolean					useSimpleTabs				= false;

	private int						dashboardDividerSize		= 0;
	private Color					dashboardDividerColor		= null;
	private int						regularDividerSize			= 0;
	private Color					regularDividerColor			= null;

	private Color					generalBackgroundColor		= null;

	private Color					styledTextSourceForeground;
	private Color					styledTextSourceBackground;
	private int						styledTextSourceFontStyle;
	private Font					styledTextSourceGeneralFont;

	private MiWidgetTheme			defaultWidgetTheme;

	/**
	 * Public so callers can use it without a theme; getHorizontalSashDefaultSize returns the same
	 * value.
	 */
	public static final int			HORIZONTAL_SASH_DEFAULT_SIZE	= 5;
	/**
	 * Used both as the vertical sash width and as the dashboard divider size.
	 */
	private static final int		VERTICAL_SASH_DEFAULT_SIZE		= 12;
	/**
	 * Used both as the regular divider size and as the tab folder action spacing.
	 */
	private static final int		ACTION_SPACING_DEFAULT_SIZE		= 3;
	private static final int		NORMAL_PANE_BORDER_THICKNESS	= 2;
	/**
	 * Zero gives FillLayout margins of 0, so the child fills the whole bordered composite.
	 */
	private static final int		COMPACT_PANE_BORDER_THICKNESS	= 0;

	public McAbstractClientTheme() {

		// Requires a running workbench; the display found here owns every resource created below.
		Display d = PlatformUI.getWorkbench().getDisplay();

		// On a disposed display every field keeps its initial value, so the getters return null
		// colors, fonts and widget theme, sizes are 0, and applyBannerSettings sets a height of 0.
		if (!d.isDisposed()) {
			// Only the first FontData entry is used; the banner font keeps its name, height and
			// style and adds SWT.BOLD, so a normal 9-point system font becomes a bold 9-point one.
			FontData systemFontData = d.getSystemFont().getFontData()[0];
			String systemFontName = systemFontData.getName();
			int systemFontHeight = systemFontData.getHeight();
			int systemFontStyle = systemFontData.getStyle();
			this.bannerFont = new Font(d, systemFontName, systemFontHeight, systemFontStyle | SWT.BOLD);
			this.resourcesForDisposal.add(this.bannerFont);

			this.bannerBackgrounds[0] = new Color(d, 220, 220, 220);
			this.resourcesForDisposal.add(this.bannerBackgrounds[0]);
			// System colors belong to the display, hence not added to the disposal list.
			this.bannerBackgrounds[1] = d.getSystemColor(SWT.COLOR_WHITE);
			this.bannerPercentages[0] = 100;
			this.bannerVerticalGradient = true;
			this.bannerForegroundColor = d.getSystemColor(SWT.COLOR_BLACK);
			this.bannerHeight = 25;

			this.selectedTabBackgrounds[0] = new Color(d, 200, 200, 200);
			this.resourcesForDisposal.add(this.selectedTabBackgrounds[0]);
			// Shares the banner's first color object, so it sits in the disposal list once and is
			// released together with the banner gradient.
			this.selectedTabBackgrounds[1] = this.bannerBackgrounds[0];
			this.selectedTabPercentages[0] = 100;
			this.selectedTabVerticalGradient = true;
			this.selectedTabForegroundColor = d.getSystemColor(SWT.COLOR_BLACK);

			// Both tab fonts are the display's system font, so neither is disposed by this theme.
			this.unselectedTabFont = d.getSystemFont();
			this.selectedTabFont = d.getSystemFont();

			this.useSimpleTabs = false;
			this.defaultTabImage = null;

			this.dashboardDividerSize = VERTICAL_SASH_DEFAULT_SIZE;
			this.regularDividerSize = ACTION_SPACING_DEFAULT_SIZE;
			this.dashboardDividerColor = new Color(d, 240, 245, 250);
			this.resourcesForDisposal.add(this.dashboardDividerColor);
			this.regularDividerColor = new Color(d, 235, 240, 245);
			this.resourcesForDisposal.add(this.regularDividerColor);

			this.styledTextSourceBackground = null;
			this.styledTextSourceForeground = null;
			this.styledTextSourceFontStyle = SWT.NORMAL;
			// The source font depends on the OS: 9-point on macOS, 8-point everywhere else.
			if(Platform.getOS().equals(Platform.OS_MACOSX)) {
				this.styledTextSourceGeneralFont = new Font(d, "Monaco", 9, SWT.NORMAL);
			} else {
				this.styledTextSourceGeneralFont = new Font(d, "Courier New", 8, SWT.NORMAL);
			}
			this.resourcesForDisposal.add(this.styledTextSourceGeneralFont);

			this.generalBackgroundColor = d.getSystemColor(SWT.COLOR_WHITE);

			this.defaultWidgetTheme = new McDefaultWidgetTheme();
		}
	}

	@Override
	public void dispose() {
		// Skips null entries and resources already disposed, so a second dispose call walks the
		// same list without disposing anything twice.
		for(Resource r : this.resourcesForDisposal) {
			if((r != null) && !r.isDisposed()) {
				r.dispose();
			}
		}
	}

	@Override
	public Font getBannerFont() {
		return this.bannerFont;
	}

	@Override
	public MiGradientSpecification getBannerGradientSpec() {
		// Builds a new specification on each call from the shared color and percentage array
		// fields.
		return new McGradientSpecification(this.bannerBackgrounds, this.bannerPercentages, this.bannerVerticalGradient);
	}

	@Override
	public CLabel applyBannerSettings(CLabel cLabel) {
		// Keeps the label's position and width and only replaces its height, which is 25 after
		// normal construction.
		Rectangle bounds = cLabel.getBounds();
		bounds.height = this.bannerHeight;
		cLabel.setBounds(bounds);

		MiGradientSpecification gradientSpecification = getBannerGradientSpec();

		cLabel.setBackground(
				gradientSpecification.getGradientColors(),
				gradientSpecification.getGradientPercentages(),
				gradientSpecification.isVerticalGradient());
		// Goes through the getters rather than the fields, so a subclass overriding them changes
		// the applied banner too.
		cLabel.setForeground(getBannerForegroundColor());
		cLabel.setFont(getBannerFont());

		return cLabel;
	}

	@Override
	public Color getBannerForegroundColor() {
		return this.bannerForegroundColor;
	}

	@Override
	public Color getSelectedTabForeground() {
		return this.selectedTabForegroundColor;
	}

	@Override
	public MiGradientSpecification getSelectedTabGradientSpec() {
		return new McGradientSpecification(this.selectedTabBackgrounds, this.selectedTabPercentages, this.selectedTabVerticalGradient);
	}

	@Override
	public Font getSelectedTabFont() {
		return this.selectedTabFont;
	}

	@Override
	public Font getUnSelectedTabFont() {
		return this.unselectedTabFont;
	}

	@Override
	public boolean useSimpleTabs() {
		return this.useSimpleTabs;
	}

	@Override
	public Image getDefaultTabImage() {
		return this.defaultTabImage;
	}

	public void setDefaultTabImage(Image defaultTabImg) {
		this.defaultTabImage = defaultTabImg;
	}

	@Override
	public PTabItem applyTabSettings(PTabItem tabItem) {
		// Passes the default image even when it is null; it is null unless setDefaultTabImage was
		// called first.
		tabItem.setImage(getDefaultTabImage());
		return tabItem;
	}

	@Override
	public Color getDashBoardDividerColor() {
		return this.dashboardDividerColor;
	}

	@Override
	public int getDashBoardDividerSize() {
		return this.dashboardDividerSize;
	}

	@Override
	public int getRegularDividerSize() {
		return this.regularDividerSize;
	}

	@Override
	public Color getRegularDividerSizeColor() {
		return this.regularDividerColor;
	}

	@Override
	public McSashForm applyHorizontalDividerSettings(McSashForm sashForm) {
		// Horizontal sashes get width 5, vertical ones 12.
		sashForm.setSashWidth(HORIZONTAL_SASH_DEFAULT_SIZE);
		return sashForm;
	}

	@Override
	public McSashForm applyVerticalDividerSettings(McSashForm sashForm) {
		sashForm.setSashWidth(VERTICAL_SASH_DEFAULT_SIZE);
		return sashForm;
	}

	@Override
	public Composite applyStandardColors(Composite composite) {
		// The system white color after normal construction, null if the display was already
		// disposed.
		composite.setBackground(this.generalBackgroundColor);
		return composite;
	}

	@Override
	public Composite applyFormElementBaseColors(Composite formElementComposite) {
		// All four apply*Colors variants delegate here, so overriding applyStandardColors changes
		// every one of them.
		return applyStandardColors(formElementComposite);
	}

	@Override
	public Composite applyTopLevelPaneColors(Composite composite) {
		return applyStandardColors(composite);
	}

	@Override
	public Composite applyColumnCompositeColors(Composite composite) {
		return applyStandardColors(composite);
	}

	@Override
	public Composite applyRowCompositeColors(Composite composite) {
		return applyStandardColors(composite);
	}

	@Override
	public void applyActionSpacing(PTabFolder tabFolder) {
		tabFolder.setActionsSpacing(ACTION_SPACING_DEFAULT_SIZE);
	}

	@Override
	public void applyBorderLayoutManager(Composite focusBorderComposite, boolean isPaneCompacted) {
		FillLayout fillLayout = new FillLayout();

		// A compacted pane gets margins of 0 on each side, a normal pane margins of 2.
		int thickness = isPaneCompacted ? getCompactPaneBorderThickness() : getNormalPaneBorderThickness();
		fillLayout.marginHeight = thickness;
		fillLayout.marginWidth = thickness;
		focusBorderComposite.setLayout(fillLayout);
	}

	@Override
	public MiDetailedThemeSettings getDetailedThemeSettings() {
		return this;
	}

	@Override
	public void applySourceTextStyle(StyledText styledText) {
		// One range from offset 0 to the current text length, so the text must be set before this
		// call; null foreground or background in a StyleRange falls back to the widget's own
		// colors.
		StyleRange[] styleRanges = new StyleRange[] {
				new StyleRange(0, styledText.getText().length(),
						getStyledTextSourceForeground(),
						getStyledTextSourceBackground(),
						this.styledTextSourceFontStyle) };
		styledText.setStyleRanges(styleRanges);
		styledText.setFont(this.styledTextSourceGeneralFont);
	}

	public Color getStyledTextSourceForeground() {
		return this.styledTextSourceForeground;
	}

	/**
	 * The caller keeps ownership of the given color; it is not added to the disposal list.
	 */
	public void setStyledTextSourceForeground(Color styledTextSourceForeground) {
		this.styledTextSourceForeground = styledTextSourceForeground;
	}

	public Color getStyledTextSourceBackground() {
		return this.styledTextSourceBackground;
	}

	public void setStyledTextSourceBackground(Color styledTextSourceBackground) {
		this.styledTextSourceBackground = styledTextSourceBackground;
	}

	/**
	 * Null if the display was disposed when the theme was built.
	 */
	@Override
	public MiWidgetTheme getWidgetTheme() {
		return this.defaultWidgetTheme;
	}

	@Override
	public int getHorizontalSashDefaultSize() {
		return HORIZONTAL_SASH_DEFAULT_SIZE;
	}

	@Override
	public int getNormalPaneBorderThickness() {
		return NORMAL_PANE_BORDER_THICKNESS;
	}

	@Override
	public int getCompactPaneBorderThickness() {
		return COMPACT_PANE_BORDER_THICKNESS;
	}
}
