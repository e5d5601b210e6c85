package app.util;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in: Kotlin's {@code toMutableList} under the name the Java files call it by: a new list of
 * the collection's elements, as Kotlin's makes it (an ArrayList).
 */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static <T> ArrayList<T> toMutableList(Collection<? extends T> collection) {
        return new ArrayList<>(collection);
    }
}
