/*
 * Bridges LiveData to Compose: each observed value is written into the mutable state, so
 * composables that read that state recompose.
 */
package state;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

public final class StateValueObserver implements Observer {
    public final MutableState state;

    public StateValueObserver(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.state.setValue(obj);
    }
}
