/*
 * Mutable holder for a StateStore reference, which starts as null until it is assigned.
 */
package app.state2;

import app.store.StateStore;

public class StateHolder {
    public StateStore stateStore;

    public StateHolder() {
        this.stateStore = null;
    }
}
