package app.util;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in: Kotlin's index-overflow failure (an indexed loop past {@code Int.MAX_VALUE}) under the
 * name the Java files call it by; hands on to Kotlin's.
 */
public final class Backoff {
    private Backoff() {
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
