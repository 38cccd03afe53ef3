/*
 * Exposes one expression function, named getToken, that returns the People Planner token of the
 * current security principal as a string value. The function is built once when the enum constant
 * is initialized and handed out through the getter. Evaluation reads the principal from the JAAS
 * subject at call time, so results follow the caller's security context.
 */
package com.zalralix.lib.client.peopleplanner;

import com.zalralix.api.data.datavalue.McDataValue;
import com.zalralix.api.data.datavalue.McStringDataValue;
import com.zalralix.api.security.McPeoplePlannerPrincipal;
import com.zalralix.expression.McEvaluatorException;
import com.zalralix.expression.contexts.MiEvaluationContext;
import com.zalralix.expression.providedfunctions.McBaseProvidedFunction;
import com.zalralix.expression.providedfunctions.MiProvidedFunction;
import com.zalralix.util.McJaasUtil;
import com.zalralix.util.MiOpt;
import com.zalralix.util.errorhandling.McError;
import com.zalralix.util.typesafe.MiList;

/**
 * Enumeration of the getToken provided function
 */
public enum McPeoplePlannerToken {

	/**
	 * Built during enum initialization, so every caller of getProvidedFunction receives this same
	 * function object.
	 */
	INSTANCE(McBaseProvidedFunction.functionBuilder("getToken", McStringDataValue.class, new McEvaluationStrategy()).build()); //$NON-NLS-1$

	private static class McEvaluationStrategy implements McBaseProvidedFunction.MiEvaluationStrategy<McStringDataValue> {

		@Override
		public McStringDataValue evaluate(final MiEvaluationContext context, final MiList<McDataValue> arguments) throws McEvaluatorException {
			// Arguments are ignored; the result depends only on the principal found in the current
			// subject.
			MiOpt<McPeoplePlannerPrincipal> optPrincipal = McJaasUtil.getOptPrincipal(McJaasUtil.getSubject(), McPeoplePlannerPrincipal.class);
			// Without a matching principal there is no token, so evaluation fails with an error
			// rather than returning an empty value.
			if (optPrincipal.isNone()) {
				throw McError.create("No People Planner Principal found");
			}
			return McStringDataValue.createUnlimited(optPrincipal.get().getToken());
		}

	}

	private final MiProvidedFunction<McStringDataValue> providedFunction;

	private McPeoplePlannerToken(final MiProvidedFunction<McStringDataValue> providedFunction) {
		this.providedFunction = providedFunction;
	}

	public MiProvidedFunction<McStringDataValue> getProvidedFunction() {
		return this.providedFunction;
	}

}
