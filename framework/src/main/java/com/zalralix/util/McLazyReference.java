package com.zalralix.util;

public final class McLazyReference<T> implements MiLazyReference<T> {

	private final MiReference.MiInitializer<T> initializer;
	private boolean initialized = false;
	private T value;

	private McLazyReference(final MiReference.MiInitializer<T> initializer) {
		this.initializer = initializer;
	}

	public static <T> MiLazyReference<T> create(final MiReference.MiInitializer<T> initializer) {
		return new McLazyReference<>(initializer);
	}

	/**
	 * Runs the initializer once, on the first call, and returns that value from then on.
	 */
	@Override
	public synchronized T get() {
		if (!this.initialized) {
			this.value = this.initializer.initialize();
			this.initialized = true;
		}
		return this.value;
	}
}
