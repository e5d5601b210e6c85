package app.menu;

import R.M2_2;
import R.j1_2;

import kl.a_2;

/**
 * Reports whether the observed state currently equals Open.
 */
public final /* synthetic */ class OpenStateSupplier implements a_2 {
    public final /* synthetic */ M2_2 state;

    public OpenStateSupplier(M2_2 m2_2) {
        this.state = m2_2;
    }

    @Override // kl.a_2
    public final Object c() {
        boolean z_2;
        // The state is read fresh on every call, so the result follows the current value rather
        // than the value at construction.
        if (this.state.a.a.g.getValue() == j1_2.Open) {
            z_2 = true;
        } else {
            z_2 = false;
        }
        return Boolean.valueOf(z_2);
    }
}
