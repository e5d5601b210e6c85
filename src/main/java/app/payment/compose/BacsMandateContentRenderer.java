/*
 * Captures a ChallengeFunctionRef, a Function1 callback, a Modifier and change bits, and on each
 * invoke runs f_2.b with them and the given composer, returning Unit.
 */
package app.payment.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BacsMandateContentRenderer implements Function2 {
    public final ChallengeFunctionRef challenge;
    public final Function1 callback;
    public final Modifier modifier;
    public final int changed;

    public BacsMandateContentRenderer(ChallengeFunctionRef challenge, Function1 callback, Modifier modifier, int changed) {
        this.challenge = challenge;
        this.callback = callback;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) flagsValue).getClass();
        // The stored bits, with bit 1 set (changed 0 becomes 1), go through
        // ComposeUtils.updateChangedFlags. The flags argument is still unboxed, so a null flags
        // value throws NullPointerException.
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.b(this.challenge, this.callback, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
