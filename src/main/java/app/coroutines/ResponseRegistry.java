/*
 * Two small helpers: a compare-and-set store of a completion handle into an empty ChannelManager
 * field, and a map registration.
 */
package app.coroutines;

import app.registry.Registration;
import app.text.ComposableUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ResponseRegistry {
    /**
     * Stores only into a null field. It retries while the field is still null and stops once any
     * non-null value is present.
     */
    public static void setIfAbsent(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, ChannelManager channelManager, CompletionHandle completionHandle) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(channelManager, null, completionHandle)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(channelManager) == null);
    }

    /**
     * An existing entry under num is overwritten by put.
     */
    public static void register(int i, int i2, ComposableUtils composableUtils, HashMap map, Integer num) {
        map.put(num, new Registration(i, i2, composableUtils));
    }
}
