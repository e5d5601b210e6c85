package N5;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for Guava's ImmutableMap builder under its short name. */
public final class n_2 {
    private n_2() {
    }

    public static <K, V> a_2<K, V> a() {
        return new a_2<>();
    }

    public static final class a_2<K, V> {
        private final Map<K, V> entries = new LinkedHashMap<>();

        /** Puts an entry; a repeated key fails, as the map is built. */
        public a_2<K, V> c(K key, V value) {
            if (entries.put(key, value) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key);
            }
            return this;
        }

        public A_2<K, V> a() {
            return new A_2<>(entries);
        }

        public A_2<K, V> b() {
            return a();
        }
    }
}
