package app.booking.datetimeselect;

import Tk.G_2;

import kl.a_2;

/**
 * Zero-argument callback that does nothing and returns the unit value.
 */
public final class DefaultUnitSupplier implements a_2 {
    @Override // kl.a_2
    public final Object c() {
        return G_2.a;
    }
}
