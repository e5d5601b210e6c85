package presentation.email;

import Tk.G_2;

/**
 * Does nothing and returns the unit value, the same as the default supplier.
 */
public final class NoopUnitSupplier implements kl.a_2 {
    @Override
    public final Object c() {
        return G_2.a;
    }
}
