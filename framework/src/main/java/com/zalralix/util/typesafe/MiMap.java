package com.zalralix.util.typesafe;

import java.util.Map;

/**
 * A map whose key lookups take the key type, not any object.
 */
public interface MiMap<K, V> extends Map<K, V> {

	public boolean containsKeyTS(K key);

	public V getTS(K key);
}
