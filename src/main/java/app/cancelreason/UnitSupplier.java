/*
 * No-argument callback whose only effect is returning Kotlin's Unit.
 */
package app.cancelreason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
