/*
 * Interface requiring one method, asMap, whose declared return type is a raw Guava ImmutableSet.
 */
package app.collect;

import com.google.common.collect.ImmutableSet;

public interface EntryMultimap<K, V> {
    ImmutableSet asMap();
}
