/*
 * Composes one of three composables again with a single captured target, chosen by the action
 * code. Code 0 passes the target to f_2.a, code 1 passes it to IconRow as a CouponHeaderCellModel,
 * and any other code passes it to PaymentComposables.observeLifecycle as a Function2. Every branch
 * returns Unit.
 */
package app.payment.compose;

import androidx.compose.runtime.Composer;

import app.di.modules.ComposeUtils;

import app.coupon.view.CouponHeaderCellModel;

import kotlin.jvm.functions.Function2;

import app.payment3.PaymentComposables;

import app.promocodes.ComposablesKt;

import kotlin.Unit;

public final class PaymentComposeRenderer implements Function2 {
    public final int action;
    public final Object target;
    public final int changed;

    /**
     * The constructor takes the target, then the change bits, then the action code.
     */
    public PaymentComposeRenderer(Object target, int changed, int action) {
        this.action = action;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        int action = this.action;
        Object target = this.target;
        int changed = this.changed;
        switch (action) {
            case 0:
                ((Integer) flagsValue).getClass();
                // The change bits gain bit 1 first: changed 0 becomes 1.
                int flags = ComposeUtils.updateChangedFlags(changed | 1);
                // The target must be an h_2 here, or the cast throws ClassCastException.
                com.stripe.android.paymentsheet.paymentdatacollection.bacs.f_2.a((com.stripe.android.paymentsheet.paymentdatacollection.bacs.h_2) target, composer, flags);
                return Unit.INSTANCE;
            case 1:
                ((Integer) flagsValue).intValue();
                int flags2 = ComposeUtils.updateChangedFlags(changed | 1);
                ComposablesKt.IconRow((CouponHeaderCellModel) target, composer, flags2);
                return Unit.INSTANCE;
            default:
                ((Integer) flagsValue).intValue();
                int flags3 = ComposeUtils.updateChangedFlags(changed | 1);
                PaymentComposables.observeLifecycle((Function2) target);
                return Unit.INSTANCE;
        }
    }
}
