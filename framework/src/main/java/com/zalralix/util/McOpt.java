/*
 * Optional value in which null means none; opt maps null to the shared none instance, and get
 * throws when there is no value.
 */
package com.zalralix.util;

import com.zalralix.util.errorhandling.McError;

public final class McOpt<T> implements MiOpt<T> {

	/**
	 * One shared none instance serves every type, since it holds no value.
	 */
	private static final McOpt<Object> NONE = new McOpt<>(null);

	private final T value;

	private McOpt(final T value) {
		this.value = value;
	}

	/**
	 * A null value gives none.
	 */
	public static <T> MiOpt<T> opt(final T value) {
		return value == null ? McOpt.<T> none() : new McOpt<>(value);
	}

	@SuppressWarnings("unchecked")
	public static <T> MiOpt<T> none() {
		// The unchecked cast is harmless because the shared instance never yields a value.
		return (MiOpt<T>)NONE;
	}

	@Override
	public boolean isDefined() {
		return this.value != null;
	}

	@Override
	public boolean isNone() {
		return this.value == null;
	}

	@Override
	public T get() {
		// get on none throws McError instead of returning null.
		if (this.value == null) {
			throw McError.create("No value defined");
		}
		return this.value;
	}
}
