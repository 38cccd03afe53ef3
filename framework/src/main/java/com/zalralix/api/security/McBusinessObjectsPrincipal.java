/*
 * Principal for a Business Objects session; it keeps the session token and an optional viewing
 * locale as given, and its name is the same for every instance.
 */
package com.zalralix.api.security;

import com.zalralix.util.MiOpt;

import java.security.Principal;
import java.util.Locale;

/**
 * The Business Objects session of the logged-in user: its token and preferred viewing locale.
 */
public final class McBusinessObjectsPrincipal implements Principal {

	private final String token;
	private final MiOpt<Locale> preferedViewingLocale;

	public McBusinessObjectsPrincipal(final String token, final MiOpt<Locale> preferedViewingLocale) {
		this.token = token;
		this.preferedViewingLocale = preferedViewingLocale;
	}

	@Override
	public String getName() {
		// The name is a constant, so it tells which kind of session this is rather than which user
		// holds it.
		return "Business Objects";
	}

	public String getToken() {
		return this.token;
	}

	/**
	 * Is none when no locale preference was given.
	 */
	public MiOpt<Locale> getPreferedViewingLocale() {
		return this.preferedViewingLocale;
	}
}
