package app.collect;

/**
 * Exposes the multimap's entries as an immutable set.
 */
public interface EntryMultimap<K, V> {
    ImmutableSet asMap();
}
