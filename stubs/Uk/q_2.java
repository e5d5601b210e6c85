package Uk;

/** Stand-in for the short name under which the files call kotlin.collections.CollectionsKt: {@code r} is collectionSizeOrDefault. */
public final class q_2 {
    private q_2() {
    }

    public static int r(Iterable<?> items, int fallback) {
        return items instanceof java.util.Collection ? ((java.util.Collection<?>) items).size() : fallback;
    }
}
