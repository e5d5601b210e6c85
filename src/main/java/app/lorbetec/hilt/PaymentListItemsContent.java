/*
 * Compose content callback that renders PaymentMethodsColumn from a stored primary button, a
 * stored payment method list and a stored loading flag.
 */
package app.lorbetec.hilt;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import app.coupon.model.PrimaryButtonModel;

import java.util.List;

public final class PaymentListItemsContent implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final PrimaryButtonModel primaryButton;
    public final List paymentMethods;
    public final boolean isLoading;

    public PaymentListItemsContent(int changed, PrimaryButtonModel primaryButtonModel, List list, boolean isLoading) {
        this.primaryButton = primaryButtonModel;
        this.paymentMethods = list;
        this.isLoading = isLoading;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the stored changed value is set before O0_2.d, so for example 8
        // becomes 9. The result is passed first, before the Composer, as PaymentMethodsColumn
        // expects.
        changedFlags = O0_2.d(this.changed | 1);
        OnboardingPaymentMethodScreenKt.PaymentMethodsColumn(changedFlags, composer, this.primaryButton, this.paymentMethods, this.isLoading);
        return Unit.INSTANCE;
    }
}
