package com.zalralix.expression.providedfunctions;

import com.zalralix.util.typesafe.MiCollection;

/**
 * Provides a set of functions to the expression evaluator.
 */
public interface MiFunctionSetProvider {
	public MiCollection<MiProvidedFunction<?>> getFunctions();
}
