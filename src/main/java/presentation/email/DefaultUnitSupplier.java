/*
 * Zero-argument function that does nothing and returns Unit on every call.
 */
package presentation.email;

import kotlin.Unit;

public final class DefaultUnitSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
