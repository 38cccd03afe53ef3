/*
 * List that is also part of the type-safe family.
 */
package com.zalralix.util.typesafe;

import java.util.List;

public interface MiList<T> extends List<T>, MiCollection<T> {
}
