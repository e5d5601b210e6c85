package app.paymentauth;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Compose restart lambda that redraws the content with the saved flags.
 */
public final class PaymentAuthContentLambda implements Function2 {
    public final int flags;

    public PaymentAuthContentLambda(int flags) {
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        ((Integer) changed).intValue();
        // Setting bit 1 marks the call as forced recomposition; the content (source form here) takes no flags.
        int k = ComposeUtils.updateChangedFlags(this.flags | 1);
        ComposeSlotWriterKt.PaymentAuthContent();
        return Unit.INSTANCE;
    }
}
