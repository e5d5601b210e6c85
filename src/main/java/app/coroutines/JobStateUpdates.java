/*
 * Lock-free helpers for reference fields updated through an AtomicReferenceFieldUpdater.
 */
package app.coroutines;

import app.coroutines.internal.InstalledHandler;
import app.coroutines.internal.StateNode;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class JobStateUpdates {
    /**
     * Stores JobSymbols.order only into a null field. It retries while the field is still null and
     * returns false as soon as a non-null value is seen.
     */
    public static boolean installMarker(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, StateOwner stateOwner) {
        InstalledHandler installedHandler = JobSymbols.order;
        while (!atomicReferenceFieldUpdater.compareAndSet(stateOwner, null, installedHandler)) {
            if (atomicReferenceFieldUpdater.get(stateOwner) != null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces obj with stateNode2. Returns true on success and false once the field holds
     * something other than obj.
     */
    public static boolean replaceNode(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, StateNode stateNode, Object obj, StateNode stateNode2) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(stateNode, obj, stateNode2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(stateNode) == obj);
        return false;
    }
}
