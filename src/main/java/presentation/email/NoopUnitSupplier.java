package presentation.email;

import Tk.G_2;

/**
 * Does nothing and returns the unit value, the same as the default supplier.
 */
public final class NoopUnitSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return G_2.a;
    }
}
