package app.util.providers;

import defaults.Defaults;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that always returns the shared Defaults.DEFAULT.
 */
public final class ConstantSupplier implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return Defaults.DEFAULT;
    }
}
