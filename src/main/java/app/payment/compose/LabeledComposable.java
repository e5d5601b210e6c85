/*
 * Captures a label, a Modifier, an enabled flag, change bits and a defaults mask, and on invoke
 * runs f_2.e with them and the supplied composer, returning Unit.
 */
package app.payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class LabeledComposable implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final int changed;
    public final int defaultsMask;

    public LabeledComposable(String text, Modifier modifier, boolean enabled, int changed, int defaultsMask) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        // Only the change bits get bit 1 set (changed 8 becomes 9); defaultsMask is passed
        // unchanged and goes last, after composer and flags.
        com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.e(this.text, this.modifier, this.enabled, composer, flags, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
