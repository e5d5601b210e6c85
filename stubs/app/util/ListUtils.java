package app.util;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in: Kotlin's collection helper (the capacity a mapped list is made with: the size of a
 * collection, else the default) under the name the Java files call it by; hands on to Kotlin's.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
