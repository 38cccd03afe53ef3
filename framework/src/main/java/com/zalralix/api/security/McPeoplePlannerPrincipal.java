package com.zalralix.api.security;

import java.security.Principal;

/**
 * The People Planner session of the logged-in user, holding its token.
 */
public final class McPeoplePlannerPrincipal implements Principal {

	private final String token;

	public McPeoplePlannerPrincipal(final String token) {
		this.token = token;
	}

	@Override
	public String getName() {
		return "People Planner";
	}

	public String getToken() {
		return this.token;
	}
}
