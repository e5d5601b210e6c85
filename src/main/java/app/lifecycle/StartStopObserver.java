/*
 * Mirrors a lifecycle's started state into the isStarted flag of a StartedStateTracker. Once the
 * observer is registered on a lifecycle, each ON_START or ON_STOP event it receives overwrites
 * that flag.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class StartStopObserver implements LifecycleEventObserver {
    public final StartedStateTracker owner;

    public StartStopObserver(StartedStateTracker startedStateTracker) {
        this.owner = startedStateTracker;
    }

    @Override // androidx.lifecycle.LifecycleEventObserver
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        StartedStateTracker startedStateTracker = this.owner;
        Intrinsics.checkNotNullParameter(startedStateTracker, "this$0");
        // Only these two events change the flag, so it reads true from a start until the next
        // stop. ON_CREATE, ON_RESUME, ON_PAUSE and ON_DESTROY leave it as it was.
        if (event == Lifecycle.Event.ON_START) {
            startedStateTracker.isStarted = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            startedStateTracker.isStarted = false;
        }
    }
}
