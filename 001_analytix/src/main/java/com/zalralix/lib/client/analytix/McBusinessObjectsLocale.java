/*
 * Defines two expression functions, getPreferedViewingLocale and getPreferedDateFormat, which read
 * the preferred viewing locale of the Business Objects principal in the current JAAS subject. Each
 * enum constant wraps a function that is built once with its own evaluation strategy. Both
 * strategies use the shared static lookup, which throws when no such principal exists. When the
 * principal has no preferred locale, both functions return a null string value instead of failing.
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

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public enum McBusinessObjectsLocale {

	LOCALE(
		McBaseProvidedFunction.functionBuilder("getPreferedViewingLocale", McStringDataValue.class, new McLocaleEvaluationStrategy())
				.build()),
	DATEFORMAT(
		McBaseProvidedFunction.functionBuilder("getPreferedDateFormat", McStringDataValue.class, new McDateFormatEvaluationStrategy())
				.build());

	private final MiProvidedFunction<McStringDataValue> providedFunction;

	McBusinessObjectsLocale(
	final MiProvidedFunction<McStringDataValue> providedFunction)
	{
		this.providedFunction = providedFunction;
	}

	public MiProvidedFunction<McStringDataValue> getProvidedFunction()
	{
		return this.providedFunction;
	}

	private static class McDateFormatEvaluationStrategy implements McBaseProvidedFunction.MiEvaluationStrategy<McStringDataValue> {

		@Override
		public McStringDataValue evaluate(
			final MiEvaluationContext context,
			final MiList<McDataValue> arguments)
					throws McEvaluatorException
		{
			final MiOpt<Locale> preferedViewingLocale = McBusinessObjectsLocale.getPreferedViewingLocale();
			if(preferedViewingLocale.isDefined()) {
				// SHORT style asks for the compact numeric date form; for Locale.US the JDK gives
				// the pattern M/d/yy.
				final DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT, preferedViewingLocale.get());
				// DateFormat.getDateInstance may return a subclass other than SimpleDateFormat,
				// which has no pattern to expose, so control falls through to the null value.
				if(df instanceof SimpleDateFormat) {
					final SimpleDateFormat sdf = (SimpleDateFormat)df;
					return McStringDataValue.createUnlimited(sdf.toPattern());
				}
			}
			return McStringDataValue.getNull();
		}

	}

	private static class McLocaleEvaluationStrategy implements McBaseProvidedFunction.MiEvaluationStrategy<McStringDataValue> {

		@Override
		public McStringDataValue evaluate(
			final MiEvaluationContext context,
			final MiList<McDataValue> arguments)
					throws McEvaluatorException
		{
			final MiOpt<Locale> preferedViewingLocale = McBusinessObjectsLocale.getPreferedViewingLocale();
			if(preferedViewingLocale.isDefined()) {
				// Locale.toString joins language and country with an underscore, for example
				// en_US.
				return McStringDataValue.createUnlimited(preferedViewingLocale.get().toString());
			}
			return McStringDataValue.getNull();
		}

	}

	protected static MiOpt<Locale> getPreferedViewingLocale()
	{
		final MiOpt<McBusinessObjectsPrincipal> optPrincipal = McJaasUtil.getOptPrincipal(McJaasUtil.getSubject(), McBusinessObjectsPrincipal.class);
		// A missing principal is treated as an error, not as an absent locale, so callers of
		// either function get an exception rather than a null string.
		if(optPrincipal.isNone()) {
			throw McError.create("No Business Objects Principal found");
		}
		return optPrincipal.get().getPreferedViewingLocale();
	}

}
