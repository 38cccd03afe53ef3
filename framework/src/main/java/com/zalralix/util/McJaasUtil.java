package com.zalralix.util;

import java.security.AccessController;
import java.security.Principal;

import javax.security.auth.Subject;

public final class McJaasUtil {

	private McJaasUtil() {
	}

	/**
	 * The JAAS subject of the current access control context, or null when there is none.
	 */
	@SuppressWarnings("removal")
	public static Subject getSubject() {
		return Subject.getSubject(AccessController.getContext());
	}

	/**
	 * The first principal of the given class; none for a null subject or when there is no such
	 * principal.
	 */
	public static <T extends Principal> MiOpt<T> getOptPrincipal(final Subject subject, final Class<T> principalClass) {
		if (subject != null) {
			for (final T principal : subject.getPrincipals(principalClass)) {
				return McOpt.opt(principal);
			}
		}
		return McOpt.none();
	}
}
