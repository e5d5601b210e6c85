/*
 * Keeps the arguments of one ItemRendererKt.ModelCardDefault call and, when invoked with a
 * Composer, repeats that call and returns Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.paymentmethodlist.PaymentMethodItemModel;

public final class ButtonContent
implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final PaymentMethodItemModel state;
    public final int changed;
    public final int changed1;

    public ButtonContent(Modifier modifier, PaymentMethodItemModel paymentMethodItemModel, int changed, int changed1) {
        this.modifier = modifier;
        this.state = paymentMethodItemModel;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Bit 0 of the stored changed value is forced on before it goes through Fb.O0_2.d: 6
        // becomes 7 and 7 stays 7. changed1 is passed on untouched.
        int flags = Fb.O0_2.d(this.changed | 1);
        PaymentMethodItemModel paymentMethodItemModel = this.state;
        int changed1 = this.changed1;
        ItemRendererKt.ModelCardDefault(this.modifier, paymentMethodItemModel, composer, flags, changed1);
        return kotlin.Unit.INSTANCE;
    }
}
