/*
 * Checks the first provided function of McKonaFunctions. It must be named getToken and return the
 * access token of the McKonaPrincipal in the subject in effect under Subject.doAs. It must throw
 * McError when the subject holds no such principal.
 */
package com.zalralix.lib.client.kona;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.zalralix.api.security.McKonaPrincipal;
import com.zalralix.expression.providedfunctions.MiProvidedFunction;
import com.zalralix.util.errorhandling.McError;
import com.zalralix.util.typesafe.McTypeSafe;

import java.security.PrivilegedExceptionAction;

import javax.security.auth.Subject;

import org.junit.jupiter.api.Test;

class McKonaFunctionsTest {

	/**
	 * Subject.doAs is deprecated for removal, hence the suppression; the function runs with a null
	 * first argument and an empty argument list while the subject is in effect.
	 */
	@SuppressWarnings("removal")
	private static Object evaluate(final MiProvidedFunction<?> function, final Subject subject) throws Exception {
		return Subject.doAs(subject, (PrivilegedExceptionAction<Object>)() -> function.evaluate(null, McTypeSafe.createArrayList()));
	}

	@Test
	void getTokenReadsTheAccessToken() throws Exception {
		// Only the first function from the iterator is tested, and the name check makes the test
		// fail if a different function comes first.
		final MiProvidedFunction<?> function = new McKonaFunctions().getFunctions().iterator().next();
		assertEquals("getToken", function.getName());
		final Subject subject = new Subject();
		subject.getPrincipals().add(new McKonaPrincipal(new McKonaPrincipal.McAccessToken("abc123")));
		assertEquals("abc123", evaluate(function, subject).toString());
		// An empty Subject still goes through doAs, so the error comes from the missing principal,
		// not from a missing subject.
		assertEquals("No Kona Principal found", assertThrows(McError.class, () -> evaluate(function, new Subject())).getMessage());
	}
}
