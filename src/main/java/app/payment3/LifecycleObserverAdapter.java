/*
 * Lifecycle observer that forwards each source and event to whatever Function2 the state holds at
 * that moment.
 */
package app.payment3;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function2;

public final class LifecycleObserverAdapter implements LifecycleEventObserver {
    /**
     * Read on every event rather than captured once, so replacing the callback in the state takes
     * effect without registering again.
     */
    public final MutableState contentState;

    public LifecycleObserverAdapter(MutableState contentState) {
        this.contentState = contentState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner sourceArg, Lifecycle.Event eventArg) {
        ((Function2) contentState.getValue()).invoke(sourceArg, eventArg);
    }
}
