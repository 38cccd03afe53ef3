package com.zalralix.api.security;

import java.security.Principal;

/**
 * The Kona session of the logged-in user, holding its access token.
 */
public final class McKonaPrincipal implements Principal {

	/**
	 * An access token issued to the user.
	 */
	public static final class McAccessToken {

		private final String token;

		public McAccessToken(final String token) {
			this.token = token;
		}

		public String asString() {
			return this.token;
		}
	}

	private final McAccessToken accessToken;

	public McKonaPrincipal(final McAccessToken accessToken) {
		this.accessToken = accessToken;
	}

	@Override
	public String getName() {
		return "Kona";
	}

	public McAccessToken getAccessToken() {
		return this.accessToken;
	}
}
