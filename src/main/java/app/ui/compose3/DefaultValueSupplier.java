package app.ui.compose3;

import defaults.Defaults;

import kotlin.jvm.functions.Function0;

/**
 * Returns the same shared Defaults.DEFAULT on every call.
 */
public final class DefaultValueSupplier implements Function0 {
    public DefaultValueSupplier() {
    }

    @Override
    public final Object invoke() {
        return Defaults.DEFAULT;
    }
}
