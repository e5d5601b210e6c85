package app.ui.components2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Action with no captured state that does nothing.
public final class EmptyAction implements Function0 {
    /**
     * Returns Unit so it can stand wherever a Function0 callback is required.
     */
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
