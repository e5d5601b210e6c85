/*
 * A no-argument callback that does nothing except return Kotlin's Unit.
 */
package app.cancelreason;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyUnitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
