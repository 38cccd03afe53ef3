/*
 * Holds two fixed texts, True and False, as shared constants with a private constructor, so no
 * other texts can be created here.
 */
package com.zalralix.api.messages;

/**
 * Texts of the API shown to users.
 */
public final class McApiText {

	private static final McApiText TRUE_TEXT = new McApiText("True");
	private static final McApiText FALSE_TEXT = new McApiText("False");

	private final String text;

	private McApiText(final String text) {
		this.text = text;
	}

	public static McApiText trueText() {
		return TRUE_TEXT;
	}

	public static McApiText falseText() {
		return FALSE_TEXT;
	}

	/**
	 * Gives the raw text, such as True.
	 */
	public String asString() {
		return this.text;
	}
}
