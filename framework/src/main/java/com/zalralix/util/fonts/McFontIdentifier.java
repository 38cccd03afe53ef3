/*
 * Font identifier that holds a font name given at construction.
 */
package com.zalralix.util.fonts;

public final class McFontIdentifier implements MiFontIdentifier {

	private final String fontName;

	public McFontIdentifier(final String fontName) {
		this.fontName = fontName;
	}
}
