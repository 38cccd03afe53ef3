/*
 * Unchecked error whose instances come only from the two factories, with or without a cause.
 */
package com.zalralix.util.errorhandling;

/**
 * Unchecked error of the client code.
 */
public final class McError extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private McError(final String message, final Throwable cause) {
		super(message, cause);
	}

	/**
	 * Creates the error with no cause.
	 */
	public static McError create(final String message) {
		return new McError(message, null);
	}

	public static McError create(final String message, final Throwable cause) {
		return new McError(message, cause);
	}
}
