/*
 * Replays PaymentMethodList.show with the list state and modifier captured at construction, taking
 * the Composer from the first invoke argument and ignoring the second.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;

public final class ComponentForwarder implements Function2 {

    public final PaymentMethodListState listState;
    public final Modifier modifier;
    public final int changed;

    public ComponentForwarder(PaymentMethodListState paymentMethodListState, Modifier modifier, int i) {
        this.listState = paymentMethodListState;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 of the captured change mask is forced on before updateFlags, and the call always
        // ends by returning Done.
        PaymentMethodList.show(this.listState, this.modifier, composer, ComposeUtils.updateFlags(this.changed | 1));
        return Done.INSTANCE;
    }
}
