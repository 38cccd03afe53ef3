/*
 * Defines the expression function getToken, which returns the token of the Business Objects
 * principal in the current JAAS subject as an unlimited string value. The single enum constant
 * builds the function once, when the enum is initialised, and hands it out through its getter.
 */
package com.zalralix.lib.client.analytix;

import com.zalralix.api.data.datavalue.McDataValue;
import com.zalralix.api.data.datavalue.McStringDataValue;
import com.zalralix.api.security.McBusinessObjectsPrincipal;
import com.zalralix.expression.McEvaluatorException;
import com.zalralix.expression.contexts.MiEvaluationContext;
import com.zalralix.expression.providedfunctions.McBaseProvidedFunction;
import com.zalralix.expression.providedfunctions.MiProvidedFunction;
import com.zalralix.util.McJaasUtil;
import com.zalralix.util.MiOpt;
import com.zalralix.util.errorhandling.McError;
import com.zalralix.util.typesafe.MiList;

public enum McBusinessObjectsToken {

	INSTANCE(
		McBaseProvidedFunction.functionBuilder("getToken", McStringDataValue.class, new McEvaluationStrategy()).build());

	private final MiProvidedFunction<McStringDataValue> providedFunction;

	McBusinessObjectsToken(
	final MiProvidedFunction<McStringDataValue> providedFunction)
	{
		this.providedFunction = providedFunction;
	}

	public MiProvidedFunction<McStringDataValue> getProvidedFunction()
	{
		return this.providedFunction;
	}

	private static class McEvaluationStrategy implements McBaseProvidedFunction.MiEvaluationStrategy<McStringDataValue> {

		@Override
		public McStringDataValue evaluate(
			final MiEvaluationContext context,
			final MiList<McDataValue> arguments)
					throws McEvaluatorException
		{
			final MiOpt<McBusinessObjectsPrincipal> optPrincipal = McJaasUtil.getOptPrincipal(McJaasUtil.getSubject(), McBusinessObjectsPrincipal.class);
			// Unlike the locale functions, this function has no null fallback: without a
			// principal, evaluation fails with an error.
			if(optPrincipal.isNone()) {
				throw McError.create("No Business Objects Principal found");
			}
			// The subject is looked up on every evaluation, so the token always comes from
			// whichever subject is current when the expression runs.
			return McStringDataValue.createUnlimited(optPrincipal.get().getToken());
		}

	}

}
