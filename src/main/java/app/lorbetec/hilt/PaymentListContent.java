/*
 * Compose content callback that renders OnboardingScaffold from a stored primary button, a stored
 * payment method list and a stored loading flag.
 */
package app.lorbetec.hilt;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.coupon.model.PrimaryButtonModel;

import java.util.List;

public final class PaymentListContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final List paymentMethods;
    public final PrimaryButtonModel primaryButton;
    public final boolean isLoading;

    public PaymentListContent(int changed, PrimaryButtonModel primaryButtonModel, List list, boolean isLoading) {
        this.paymentMethods = list;
        this.primaryButton = primaryButtonModel;
        this.isLoading = isLoading;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed value gets its lowest bit set before O0_2.d, so for example 4 becomes
        // 5. That result comes first, ahead of the Composer, to match OnboardingScaffold's
        // parameter order.
        changedFlags = O0_2.d(this.changed | 1);
        List paymentMethods = this.paymentMethods;
        OnboardingPaymentMethodScreenKt.OnboardingScaffold(changedFlags, composer, this.primaryButton, paymentMethods, this.isLoading);
        return Unit.INSTANCE;
    }
}
