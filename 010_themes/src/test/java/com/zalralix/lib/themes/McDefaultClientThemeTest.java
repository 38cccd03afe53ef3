/*
 * Drives the theme from McDefaultClientTheme.getInstance() through its apply methods on real SWT
 * widgets, checking layouts, sash widths, fonts, colours and the pixels a banner paints. Every
 * body runs through one McUiThread, whose thread owns the display and the single shell that all
 * tests use as parent. The last test disposes the theme and checks which of its fonts and colours
 * were released.
 */
package com.zalralix.lib.themes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zalralix.widgets.sashform.McSashForm;
import com.zalralix.widgets.tabs.PTabFolder;
import com.zalralix.widgets.tabs.PTabItem;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class McDefaultClientThemeTest {

	/**
	 * Built once for the class; each test body is handed to it, so all SWT calls happen on the
	 * thread that created the display.
	 */
	private static McUiThread ui;
	private static Shell shell;

	@BeforeAll
	static void display() throws Exception {
		ui = new McUiThread();
		// Display.getCurrent() returns the display of the calling thread, so the shell is created
		// inside ui.run, where that display exists.
		ui.run(() -> shell = new Shell(Display.getCurrent()));
	}

	@AfterAll
	static void disposeDisplay() throws Exception {
		// Disposing the display on its own thread also disposes the shared shell and every widget
		// the tests put on it.
		ui.close();
	}

	@Test
	@Order(1)
	void bannerSettings() throws Exception {
		ui.run(() -> {
			final MiClientTheme theme = McDefaultClientTheme.getInstance();
			final CLabel banner = new CLabel(shell, SWT.NONE);
			banner.setBounds(5, 6, 100, 40);
			assertSame(banner, theme.applyBannerSettings(banner));
			// The theme keeps x, y and width but cuts the height from the 40 set above to 25.
			assertEquals(new Rectangle(5, 6, 100, 25), banner.getBounds());
			assertTrue((banner.getFont().getFontData()[0].getStyle() & SWT.BOLD) != 0);
			assertEquals(new RGB(0, 0, 0), banner.getForeground().getRGB());
			// the painted label: light grey at the top, nearly white at the bottom
			shell.setSize(200, 100);
			shell.open();
			// The image has the banner's 100 by 25 size, so rows 0 and 24 sampled below are its
			// top and bottom edges.
			final Image painted = new Image(Display.getCurrent(), 100, 25);
			final GC gc = new GC(painted);
			banner.print(gc);
			gc.dispose();
			final ImageData data = painted.getImageData();
			// getImageData returns a copy of the pixels, so the image can be disposed before they
			// are read.
			painted.dispose();
			// Pixel values go through the palette, which maps both direct and indexed pixel data
			// to RGB.
			final RGB top = data.palette.getRGB(data.getPixel(50, 0));
			final RGB bottom = data.palette.getRGB(data.getPixel(50, 24));
			// The top must be a grey lighter than pure black but below 225 in red, with red equal
			// to blue, and the bottom nearly white at red above 250. The message prints both
			// colours when the check fails.
			assertTrue(top.red < 225 && top.red == top.blue && bottom.red > 250, top + " " + bottom);
		});
	}

	@Test
	@Order(2)
	void bordersDividersTabsAndSourceText() throws Exception {
		ui.run(() -> {
			final MiClientTheme theme = McDefaultClientTheme.getInstance();
			final Composite pane = new Composite(shell, SWT.NONE);
			// With false, the theme gives the composite a FillLayout with 2 pixel margins on each
			// side.
			theme.applyBorderLayoutManager(pane, false);
			assertEquals(2, ((FillLayout)pane.getLayout()).marginWidth);
			assertEquals(2, ((FillLayout)pane.getLayout()).marginHeight);
			// A second call with true leaves no margin width, so the flag can be changed later on
			// the same composite.
			theme.applyBorderLayoutManager(pane, true);
			assertEquals(0, ((FillLayout)pane.getLayout()).marginWidth);

			// A horizontal sash form places its children side by side, so its sashes are vertical
			// dividers: 12 pixels. A vertical form's horizontal dividers get 5.
			assertEquals(12, theme.applyVerticalDividerSettings(new McSashForm(shell, SWT.HORIZONTAL)).getSashWidth());
			assertEquals(5, theme.applyHorizontalDividerSettings(new McSashForm(shell, SWT.VERTICAL)).getSashWidth());

			final PTabFolder tabFolder = new PTabFolder(shell, SWT.NONE);
			theme.applyActionSpacing(tabFolder);
			// The spacing goes to the RowLayout of the folder's action area: 3 pixels between
			// action controls.
			assertEquals(3, ((RowLayout)tabFolder.getActions().getLayout()).spacing);
			// setDefaultTabImage belongs to McAbstractClientTheme, not MiClientTheme, hence the
			// cast; applyTabSettings then gives a new item that image.
			final Image image = new Image(Display.getCurrent(), 16, 16);
			((McAbstractClientTheme)theme).setDefaultTabImage(image);
			assertSame(image, theme.applyTabSettings(new PTabItem(tabFolder, SWT.NONE)).getImage());
			((McAbstractClientTheme)theme).setDefaultTabImage(null);

			final StyledText styledText = new StyledText(shell, SWT.MULTI);
			styledText.setText("int a = 1;");
			theme.applySourceTextStyle(styledText);
			// One range covers the whole ten-character text "int a = 1;" in normal style, and the
			// widget's font is Courier New at height 8.
			final StyleRange[] ranges = styledText.getStyleRanges();
			assertEquals(1, ranges.length);
			assertEquals(0, ranges[0].start);
			assertEquals(10, ranges[0].length);
			assertEquals(SWT.NORMAL, ranges[0].fontStyle);
			final FontData font = styledText.getFont().getFontData()[0];
			assertEquals("Courier New", font.getName());
			assertEquals(8, font.getHeight());

			theme.applyStandardColors(pane);
			assertEquals(new RGB(255, 255, 255), pane.getBackground().getRGB());
		});
	}

	@Test
	@Order(3)
	void disposeReleasesOnlyTheThemesOwnResources() throws Exception {
		ui.run(() -> {
			final MiClientTheme theme = McDefaultClientTheme.getInstance();
			// The settings and the banner colour array are read before dispose, so the very same
			// objects are checked afterwards.
			final MiClientTheme.MiDetailedThemeSettings settings = theme.getDetailedThemeSettings();
			final Color[] bannerColors = settings.getBannerGradientSpec().getGradientColors();
			final StyledText styledText = new StyledText(shell, SWT.MULTI);
			theme.applySourceTextStyle(styledText);
			// Read from the widget, so the check covers the font the theme actually handed to it.
			final Font sourceFont = styledText.getFont();
			theme.dispose();
			assertTrue(settings.getBannerFont().isDisposed());
			assertTrue(sourceFont.isDisposed());
			assertTrue(bannerColors[0].isDisposed());
			assertTrue(settings.getDashBoardDividerColor().isDisposed());
			assertTrue(settings.getRegularDividerSizeColor().isDisposed());
			assertTrue(settings.getSelectedTabGradientSpec().getGradientColors()[0].isDisposed());
			assertFalse(bannerColors[1].isDisposed());
			assertFalse(settings.getBannerForegroundColor().isDisposed());
			assertFalse(settings.getSelectedTabFont().isDisposed());
		});
	}
}
