/*
 * Checks the provided functions of McBusinessObjectsFunctions by evaluating each one inside
 * Subject.doAs. The subject carries one McBusinessObjectsPrincipal, and each result's string form,
 * keyed by function name, is compared with that principal's token and locale. A third case
 * evaluates with no subject in effect and expects every function to fail with the same McError
 * message.
 */
package com.zalralix.lib.client.analytix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalralix.api.data.datavalue.McStringDataValue;
import com.zalralix.api.security.McBusinessObjectsPrincipal;
import com.zalralix.expression.providedfunctions.MiProvidedFunction;
import com.zalralix.util.McOpt;
import com.zalralix.util.errorhandling.McError;
import com.zalralix.util.typesafe.McTypeSafe;

import java.security.PrivilegedExceptionAction;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.security.auth.Subject;

import org.junit.jupiter.api.Test;

class McBusinessObjectsFunctionsTest {

	/**
	 * Evaluates every function under the subject, as the expression evaluator does.
	 */
	@SuppressWarnings("removal")
	private static Map<String, String> evaluateAll(final Subject subject) throws Exception {
		// A LinkedHashMap keeps the functions in their order, but lookups go by name, so a
		// duplicate name would keep only the last result.
		final Map<String, String> results = new LinkedHashMap<>();
		for (final MiProvidedFunction<?> function : new McBusinessObjectsFunctions().getFunctions()) {
			// doAs makes the subject the one in effect while evaluate runs with a null first
			// argument and an empty argument list; the cast to McStringDataValue throws
			// ClassCastException if a function returns another value type.
			final McStringDataValue value = (McStringDataValue)Subject.doAs(subject,
				(PrivilegedExceptionAction<Object>)() -> function.evaluate(null, McTypeSafe.createArrayList()));
			// A value built from an absent locale is expected to print as the text null, as the
			// second test asserts.
			results.put(function.getName(), value.toString());
		}
		return results;
	}

	private static Subject subject(final McBusinessObjectsPrincipal principal) {
		final Subject subject = new Subject();
		subject.getPrincipals().add(principal);
		return subject;
	}

	@Test
	void functionsReadTokenAndLocale() throws Exception {
		// The expected viewing locale is the Locale.toString form en_GB, and the date format is
		// the running JDK's SHORT pattern for Locale.UK, so that expectation follows the JDK's
		// locale data.
		final Map<String, String> results = evaluateAll(subject(new McBusinessObjectsPrincipal("abc123", McOpt.opt(Locale.forLanguageTag("en-GB")))));
		assertEquals("abc123", results.get("getToken"));
		assertEquals("en_GB", results.get("getPreferedViewingLocale"));
		assertEquals(((SimpleDateFormat)DateFormat.getDateInstance(DateFormat.SHORT, Locale.UK)).toPattern(), results.get("getPreferedDateFormat"));
	}

	@Test
	void principalWithoutLocaleGivesNullValues() throws Exception {
		// With McOpt.none() only the token is real; both locale-based functions still return a
		// value, whose text is null, instead of throwing.
		final Map<String, String> results = evaluateAll(subject(new McBusinessObjectsPrincipal("abc123", McOpt.none())));
		assertEquals("abc123", results.get("getToken"));
		assertEquals("null", results.get("getPreferedViewingLocale"));
		assertEquals("null", results.get("getPreferedDateFormat"));
	}

	@Test
	void noPrincipalFailsEveryFunction() {
		// No doAs wraps this loop, so no subject is in effect; the function name goes in as the
		// assertion message so a failure names the function.
		for (final MiProvidedFunction<?> function : new McBusinessObjectsFunctions().getFunctions()) {
			final McError error = assertThrows(McError.class, () -> function.evaluate(null, McTypeSafe.createArrayList()));
			assertEquals("No Business Objects Principal found", error.getMessage(), function.getName());
		}
	}
}
