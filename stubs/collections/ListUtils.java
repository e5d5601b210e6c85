package collections;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's collections helper under the name some compiled-form files call it by: {@code collectionSizeOrDefault}. */
public final class ListUtils {
    private ListUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
