/*
 * Kotlin's one-entry mapOf, under the short name app/booking's GammaCorrection calls it by.
 */
package collectionutil;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class Maps {
    private Maps() {}

    public static <K, V> Map<K, V> singleton(Pair<? extends K, ? extends V> pair) {
        return MapsKt.mapOf(pair);
    }
}
