/*
 * Function with no arguments whose every call simply returns Unit.
 */
package presentation.email;

import kotlin.Unit;

public final class NoopUnitSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
