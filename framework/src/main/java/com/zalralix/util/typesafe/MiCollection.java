/*
 * Collection that marks itself as part of the type-safe family.
 */
package com.zalralix.util.typesafe;

import java.util.Collection;

public interface MiCollection<T> extends Collection<T> {
}
