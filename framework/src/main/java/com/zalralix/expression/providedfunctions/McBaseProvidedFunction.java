/*
 * Wraps a name, a declared result type and an evaluation strategy into a provided function.
 * Callers get a builder from functionBuilder and call build; the function then forwards each
 * evaluate call to the strategy and casts its result to the declared type.
 */
package com.zalralix.expression.providedfunctions;

import com.zalralix.api.data.datavalue.McDataValue;
import com.zalralix.expression.McEvaluatorException;
import com.zalralix.expression.contexts.MiEvaluationContext;
import com.zalralix.util.typesafe.MiList;

/**
 * A provided function that hands its evaluation to a strategy.
 */
public final class McBaseProvidedFunction<T> implements MiProvidedFunction<T> {

	/**
	 * Computes the result of a function from its context and arguments.
	 */
	public interface MiEvaluationStrategy<T> {
		/**
		 * May throw McEvaluatorException when the arguments cannot be evaluated; the function
		 * passes it on unchanged.
		 */
		T evaluate(MiEvaluationContext context, MiList<McDataValue> arguments) throws McEvaluatorException;
	}

	/**
	 * Builds a provided function.
	 */
	public static final class McBuilder<T> {

		private final String name;
		private final Class<T> resultType;
		private final MiEvaluationStrategy<T> strategy;

		/**
		 * The builder is reached only through functionBuilder, which supplies all three parts at
		 * once.
		 */
		private McBuilder(final String name, final Class<T> resultType, final MiEvaluationStrategy<T> strategy) {
			this.name = name;
			this.resultType = resultType;
			this.strategy = strategy;
		}

		/**
		 * Each call builds a new function from the same three parts.
		 */
		public MiProvidedFunction<T> build() {
			return new McBaseProvidedFunction<>(this.name, this.resultType, this.strategy);
		}
	}

	private final String name;
	private final Class<T> resultType;
	private final MiEvaluationStrategy<T> strategy;

	private McBaseProvidedFunction(final String name, final Class<T> resultType, final MiEvaluationStrategy<T> strategy) {
		this.name = name;
		this.resultType = resultType;
		this.strategy = strategy;
	}

	/**
	 * Nothing is checked here; a null result type only fails later, when evaluate casts.
	 */
	public static <T> McBuilder<T> functionBuilder(final String name, final Class<T> resultType, final MiEvaluationStrategy<T> strategy) {
		return new McBuilder<>(name, resultType, strategy);
	}

	@Override
	public String getName() {
		return this.name;
	}

	/**
	 * The strategy's result, checked against the declared result type.
	 */
	@Override
	public T evaluate(final MiEvaluationContext context, final MiList<McDataValue> arguments) throws McEvaluatorException {
		// Class.cast lets a null result through and throws ClassCastException when the strategy
		// returns a value that is not of the declared type.
		return this.resultType.cast(this.strategy.evaluate(context, arguments));
	}
}
