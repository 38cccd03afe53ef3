/*
 * Alignment and padding values for placing an image, returned for the branding logo.
 */
package com.zalralix.lib.themes;

public interface MiBackgroundImage {

	public int getHorizontalAlignment();
	public int getVerticalAlignment();
	public int getLeftPadding();
	public int getRightPadding();
	public int getTopPadding();
	public int getBottomPadding();

}
