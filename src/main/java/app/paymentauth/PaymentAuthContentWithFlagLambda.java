/*
 * Compose lambda that shows LoadingScreen with the captured enabled value each time it is invoked,
 * then returns Unit.
 */
package app.paymentauth;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class PaymentAuthContentWithFlagLambda implements Function2 {
    public final boolean enabled;
    public final int flags;

    public PaymentAuthContentWithFlagLambda(boolean enabled, int flags) {
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        // changed must be a non-null Integer; otherwise the cast or the getClass call on the next
        // line throws.
        Composer composer = (Composer) o;
        ((Integer) changed).getClass();
        // Setting bit 1 forces recomposition; the loading screen (source form here) takes no flags.
        int k = ComposeUtils.updateChangedFlags(flags | 1);
        LoadingScreenKt.LoadingScreen(enabled);
        return Unit.INSTANCE;
    }
}
