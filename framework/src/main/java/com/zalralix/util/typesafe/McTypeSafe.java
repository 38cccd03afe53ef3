/*
 * Factory for the type-safe collections, each backed by a standard java.util collection. The
 * private subclasses only add the type-safe interfaces, so each behaves like its java.util parent.
 */
package com.zalralix.util.typesafe;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Creates the type-safe collections.
 */
public final class McTypeSafe {

	private McTypeSafe() {
	}

	/**
	 * List behind MiList, empty or filled with a copy of a given collection.
	 */
	private static final class McArrayList<T> extends ArrayList<T> implements MiList<T> {
		private static final long serialVersionUID = 1L;

		McArrayList() {
		}

		McArrayList(final Collection<? extends T> collection) {
			super(collection);
		}
	}

	/**
	 * MiSet backed by HashSet, with no defined order.
	 */
	private static final class McHashSet<T> extends HashSet<T> implements MiSet<T> {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * MiSet backed by LinkedHashSet, keeping insertion order.
	 */
	private static final class McLinkedHashSet<T> extends LinkedHashSet<T> implements MiSet<T> {
		private static final long serialVersionUID = 1L;
	}

	private static final class McHashMap<K, V> extends HashMap<K, V> implements MiMap<K, V> {
		private static final long serialVersionUID = 1L;

		/**
		 * The typed lookups pass straight to the untyped HashMap methods.
		 */
		@Override
		public boolean containsKeyTS(final K key) {
			return containsKey(key);
		}

		@Override
		public V getTS(final K key) {
			return get(key);
		}
	}

	public static <T> MiList<T> createArrayList() {
		return new McArrayList<>();
	}

	public static <T> MiList<T> createArrayList(final Collection<? extends T> collection) {
		return new McArrayList<>(collection);
	}

	public static <T> MiSet<T> createHashSet() {
		return new McHashSet<>();
	}

	public static <T> MiSet<T> createLinkedHashSet() {
		return new McLinkedHashSet<>();
	}

	public static <K, V> MiMap<K, V> createHashMap() {
		return new McHashMap<>();
	}

	/**
	 * A list that already is an MiList is returned as is; any other list is copied.
	 */
	public static <T> MiList<T> convertList(final List<T> list) {
		// An MiList comes back as the same object, so changes to it show in the result; an
		// ArrayList of 3 items is copied into a new MiList of 3.
		return list instanceof MiList ? (MiList<T>)list : new McArrayList<>(list);
	}
}
