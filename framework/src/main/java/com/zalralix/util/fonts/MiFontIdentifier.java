package com.zalralix.util.fonts;

/**
 * Identifies a font family by name.
 */
public interface MiFontIdentifier {
}
