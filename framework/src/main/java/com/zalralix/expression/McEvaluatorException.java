package com.zalralix.expression;

/**
 * An expression could not be evaluated.
 */
public class McEvaluatorException extends Exception {

	private static final long serialVersionUID = 1L;
}
