package presentation.email;

import Tk.G_2;

/**
 * Does nothing and returns the shared unit value.
 */
public final class DefaultUnitSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return G_2.a;
    }
}
