package app.util.providers;

import kotlin.jvm.functions.Function0;

/**
 * Supplier that always returns the shared ProviderDefaults.DEFAULT.
 */
public final class ConstantSupplier implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return ProviderDefaults.DEFAULT;
    }
}
