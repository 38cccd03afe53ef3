/*
 * Set that is also part of the type-safe family.
 */
package com.zalralix.util.typesafe;

import java.util.Set;

public interface MiSet<T> extends Set<T>, MiCollection<T> {
}
