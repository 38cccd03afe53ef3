/*
 * Defines an expression function named getToken, built once as the single enum constant. It reads
 * the Kona principal from the current JAAS subject and returns that principal's access token as a
 * string value. McKonaFunctions fetches the function through getProvidedFunction.
 */
package com.zalralix.lib.client.kona;

import com.zalralix.api.data.datavalue.McDataValue;
import com.zalralix.api.data.datavalue.McStringDataValue;
import com.zalralix.api.security.McKonaPrincipal;
import com.zalralix.expression.McEvaluatorException;
import com.zalralix.expression.contexts.MiEvaluationContext;
import com.zalralix.expression.providedfunctions.McBaseProvidedFunction;
import com.zalralix.expression.providedfunctions.MiProvidedFunction;
import com.zalralix.util.McJaasUtil;
import com.zalralix.util.MiOpt;
import com.zalralix.util.errorhandling.McError;
import com.zalralix.util.typesafe.MiList;

public enum McKonaToken {

	/**
	 * The evaluation strategy ignores any arguments passed to the function.
	 */
	INSTANCE(McBaseProvidedFunction.<McStringDataValue>functionBuilder("getToken", McStringDataValue.class, new McEvaluationStrategy()).build());
	
	private final MiProvidedFunction<McStringDataValue> providedFunction;

	/**
	 * Constructs the function
	 */
	private McKonaToken(final MiProvidedFunction<McStringDataValue> providedFunction) {
		this.providedFunction = providedFunction;
	}

	public MiProvidedFunction<McStringDataValue> getProvidedFunction() {
		return providedFunction;
	}

	private static class McEvaluationStrategy implements McBaseProvidedFunction.MiEvaluationStrategy<McStringDataValue> {
		@Override
		public McStringDataValue evaluate(final MiEvaluationContext context, final MiList<McDataValue> arguments)
				throws McEvaluatorException {

			MiOpt<McKonaPrincipal> optPrincipal = McJaasUtil.getOptPrincipal(McJaasUtil.getSubject(), McKonaPrincipal.class);
			// When the current subject holds no McKonaPrincipal, evaluation fails with an error
			// rather than returning a value.
			if (optPrincipal.isNone()) {
				throw McError.create("No Kona Principal found");
			}
		
			// The function result is the string form of the principal's access token.
			return McStringDataValue.createUnlimited(optPrincipal.get().getAccessToken().asString());
		}
	}



}
