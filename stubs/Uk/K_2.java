package Uk;

/** Stand-in for the short name under which the files call kotlin.collections.MapsKt's copies: {@code o} is toMap. */
public final class K_2 {
    private K_2() {
    }

    public static <K, V> java.util.Map<K, V> o(java.util.Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toMap(map);
    }
}
