package presentation.email;

import Tk.G_2;

/**
 * Does nothing and returns the shared unit value.
 */
public final class DefaultUnitSupplier implements kl.a_2 {
    @Override
    public final Object c() {
        return G_2.a;
    }
}
