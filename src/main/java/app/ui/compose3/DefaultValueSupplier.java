package app.ui.compose3;

import kotlin.jvm.functions.Function0;

/**
 * Returns the same shared ComposeDefaults.DEFAULT on every call.
 */
public final class DefaultValueSupplier implements Function0 {
    public DefaultValueSupplier() {
    }

    @Override
    public final Object invoke() {
        return ComposeDefaults.DEFAULT;
    }
}
