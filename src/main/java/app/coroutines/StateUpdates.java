/*
 * Static helpers: one appends four strings in order, and two run compare-and-set loops on
 * reference fields.
 */
package app.coroutines;

import app.coroutines.internal.InstalledHandler;
import app.coroutines.internal.Markers;
import app.coroutines.internal.StateNode;
import app.coroutines.internal.StateValue;
import app.text.ComposableUtils;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class StateUpdates {
    /**
     * Appends str, then str2, str3 and str4, in that order, to the same ComposableUtils.
     */
    public static void appendAll(ComposableUtils composableUtils, String str, String str2, String str3, String str4) {
        composableUtils.append(str);
        composableUtils.append(str2);
        composableUtils.append(str3);
        composableUtils.append(str4);
    }

    /**
     * Returns true if obj was replaced by stateValue. Returns false as soon as the field no longer
     * holds obj, and retries while it still does.
     */
    public static boolean replaceValue(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, StateOwner stateOwner, Object obj, StateValue stateValue) {
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(stateOwner, obj, stateValue)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(stateOwner) == obj);
        return false;
    }

    /**
     * Installs Markers.empty only into a null field, and returns false if another value is already
     * there.
     */
    public static boolean installEmpty(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, StateNode stateNode) {
        InstalledHandler installedHandler = Markers.empty;
        while (!atomicReferenceFieldUpdater.compareAndSet(stateNode, null, installedHandler)) {
            if (atomicReferenceFieldUpdater.get(stateNode) != null) {
                return false;
            }
        }
        return true;
    }
}
