package Uk;

/** Stand-in for the short name under which the files call kotlin.collections.MapsKt: {@code q} is toList. */
public final class M_2 {
    private M_2() {
    }

    public static <K, V> java.util.List<kotlin.Pair<K, V>> q(java.util.Map<? extends K, ? extends V> map) {
        return kotlin.collections.MapsKt.toList(map);
    }
}
