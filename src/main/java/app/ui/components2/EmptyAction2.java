package app.ui.components2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// A second, independent action with no captured state that does nothing.
public final class EmptyAction2 implements Function0 {
    /**
     * Returns Unit and has no side effects, so calling it any number of times is harmless.
     */
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
