/*
 * Replays PrimaryButtonUi.render with the button status, enabled and loading flags, mandate,
 * billing mode, click callback, modifier and payment info captured at construction. The first
 * invoke argument is the Composer; the second is ignored.
 */
package app.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import billing.BillingInfo;
import com.stripe.android.paymentsheet.ui.PrimaryButton;
import com.stripe.android.paymentsheet.ui.PrimaryButtonUi;
import app.di.modules.ComposeUtils;
import core.Done;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import mandate.MandateInfo;
import payment.PaymentInfo;

public final class PrimaryButtonForwarder implements Function2 {

    public final PrimaryButton.Status.Info buttonState;
    public final boolean enabled;
    public final MandateInfo mandate;
    public final BillingInfo.Mode billing;
    public final boolean loading;
    public final Function0 onClick;
    public final Modifier modifier;
    public final PaymentInfo paymentInfo;
    public final int changed;

    /**
     * Parameter order mirrors the render call: the two booleans are enabled (second) and loading
     * (fifth), and the change mask comes last.
     */
    public PrimaryButtonForwarder(PrimaryButton.Status.Info info, boolean z, MandateInfo mandateInfo, BillingInfo.Mode mode, boolean z2, Function0 callback, Modifier modifier, PaymentInfo paymentInfo, int i) {
        this.buttonState = info;
        this.enabled = z;
        this.mandate = mandateInfo;
        this.billing = mode;
        this.loading = z2;
        this.onClick = callback;
        this.modifier = modifier;
        this.paymentInfo = paymentInfo;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Every captured value is forwarded as is except the mask, which gets bit 0 set and then
        // passes through updateFlags; the call always returns Done.
        PrimaryButtonUi.render(this.buttonState, this.enabled, this.mandate, this.billing, this.loading, this.onClick, this.modifier, this.paymentInfo, composer, ComposeUtils.updateFlags(this.changed | 1));
        return Done.INSTANCE;
    }
}
