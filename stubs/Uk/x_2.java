package Uk;

/** Stand-in for the short name under which the files call kotlin.collections.CollectionsKt: {@code y0} is toList, {@code P} is firstOrNull of a list, {@code h0} is plus (a collection, then the items of another). */
public final class x_2 {
    private x_2() {
    }

    public static <T> java.util.List<T> y0(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toList(items);
    }

    public static <T> java.util.List<T> h0(java.util.Collection<? extends T> items, Iterable<? extends T> more) {
        return kotlin.collections.CollectionsKt.plus(items, more);
    }

    public static <T> T P(java.util.List<? extends T> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }
}
