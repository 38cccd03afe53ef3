package com.zalralix.lib.themes.internal;

import com.zalralix.util.McOpt;
import com.zalralix.util.MiOpt;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * The activator of the themes bundle. It holds the bundle while the OSGi framework runs it.
 */
public class McActivator implements BundleActivator {

	private static Bundle bundle;

	@Override
	public void start(final BundleContext context) {
		bundle = context.getBundle();
	}

	@Override
	public void stop(final BundleContext context) {
		bundle = null;
	}

	/**
	 * The bundle, or none while no OSGi framework has started it.
	 */
	public static MiOpt<Bundle> getBundle() {
		return McOpt.opt(bundle);
	}
}
