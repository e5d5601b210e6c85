package Uk;

import java.util.Collection;

/** Stand-in for the short name under which the files call kotlin.collections.CollectionsKt: {@code v} is addAll. */
public final class t_2 {
    private t_2() {
    }

    public static boolean v(Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
