package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in: Kotlin's collection functions ({@code toMutableList}, {@code firstOrNull}) under the
 * name the Java files call them by; {@code firstOrNull} hands on to Kotlin's.
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    /** A new list of the collection's elements, as Kotlin's makes it (an ArrayList). */
    public static <T> ArrayList<T> toMutableList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }

    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }
}
