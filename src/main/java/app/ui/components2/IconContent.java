/*
 * Stores the arguments of one ItemRendererKt.ModelContent call, including a
 * PaymentMethodListCallbacks object and an onClick Function0, and repeats the call when invoked
 * with a Composer, returning Unit.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.paymentmethodlist.PaymentMethodListCallbacks;

public final class IconContent
implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final PaymentMethodListCallbacks content;
    public final boolean container;
    /**
     * Passed to ModelContent as an ordinary argument between container and onClick.
     */
    public final int changed;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed1;
    public final int changed2;

    public IconContent(Modifier modifier, PaymentMethodListCallbacks paymentMethodListCallbacks, boolean container, int changed, kotlin.jvm.functions.Function0 onClick, int changed1, int changed2) {
        this.modifier = modifier;
        this.content = paymentMethodListCallbacks;
        this.container = container;
        this.changed = changed;
        this.onClick = onClick;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // changed1 with bit 0 set (12 becomes 13) goes through Fb.O0_2.d and follows the composer;
        // changed2 comes after it, as stored.
        int flags = Fb.O0_2.d(this.changed1 | 1);
        kotlin.jvm.functions.Function0 onClick = this.onClick;
        int changed2 = this.changed2;
        ItemRendererKt.ModelContent(this.modifier, this.content, this.container, this.changed, onClick, composer, flags, changed2);
        return kotlin.Unit.INSTANCE;
    }
}
