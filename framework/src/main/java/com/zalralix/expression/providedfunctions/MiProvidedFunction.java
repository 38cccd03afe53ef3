/*
 * Contract of a named function that expressions call; implementations compute a typed result from
 * the context and the argument values.
 */
package com.zalralix.expression.providedfunctions;

import com.zalralix.api.data.datavalue.McDataValue;
import com.zalralix.expression.McEvaluatorException;
import com.zalralix.expression.contexts.MiEvaluationContext;
import com.zalralix.util.typesafe.MiList;

/**
 * A function that expressions can call by its name.
 */
public interface MiProvidedFunction<T> {

	public String getName();

	/**
	 * Can fail with McEvaluatorException instead of returning a result.
	 */
	public T evaluate(MiEvaluationContext context, MiList<McDataValue> arguments) throws McEvaluatorException;
}
