package N5;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Stand-in for Guava's ImmutableMap under its short name: a read-only map in insertion order. */
public final class A_2<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> map;

    A_2(Map<K, V> entries) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return map.entrySet();
    }
}
