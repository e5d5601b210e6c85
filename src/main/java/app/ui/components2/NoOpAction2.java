/*
 * Zero-argument action with no effect; each call just returns Unit.
 */
package app.ui.components2;

public final class NoOpAction2 implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
