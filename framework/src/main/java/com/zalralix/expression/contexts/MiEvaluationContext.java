package com.zalralix.expression.contexts;

/**
 * The context an expression is evaluated in, handed to each function by the evaluator.
 */
public interface MiEvaluationContext {
}
