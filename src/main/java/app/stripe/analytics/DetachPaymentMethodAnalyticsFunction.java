/*
 * Holds two callbacks chosen by lambdaId, with receiver and argument typed per case. Case 0 logs a
 * customer detach-payment-method event, the same as DetachPaymentMethodAnalyticsAction, and
 * ignores the invoked value. Any other id treats receiver as a PaymentMethodItemModel and argument
 * as an optional selection callback.
 */
package app.stripe.analytics;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.paymentmethodlist.PaymentMethodItemModel;
import app.paymentmethodlist.PaymentMethodListCallbacks;

import requests.AnalyticsRequest;

public final class DetachPaymentMethodAnalyticsFunction implements Function1 {

    public final int lambdaId;
    /**
     * A com.stripe.android.networking.a_2 in case 0 and a PaymentMethodItemModel otherwise. A
     * mismatch throws ClassCastException when invoked.
     */
    public final Object receiver;
    /**
     * A Set of product usage tokens in case 0. Otherwise a Function0 that may be null, which the
     * default branch skips.
     */
    public final Object argument;

    public DetachPaymentMethodAnalyticsFunction(int lambdaId, Object receiver, Object argument) {
        this.lambdaId = lambdaId;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object value) {
        switch (lambdaId) {
            case 0:
                {
                    com.stripe.android.networking.a_2 repository = (com.stripe.android.networking.a_2) this.receiver;
                    PaymentAnalyticsRequestFactory requestFactory = repository.j;
                    Set productUsageTokens = (Set) this.argument;
                    // Same request shape as the standalone detach action: product usage tokens
                    // set, the other optional arguments null.
                    AnalyticsRequest request = PaymentAnalyticsRequestFactory.c(requestFactory, PaymentAnalyticsEvent.CustomerDetachPaymentMethod, productUsageTokens, null, null, null, 60);
                    repository.g.execute(request);
                    return Unit.INSTANCE;
                }
            default:
                // value must be a non-null Boolean, because unboxing null throws. The callback
                // runs only when value is true and the row model's cellModel.onClick is set.
                if ((Boolean) value && ((PaymentMethodItemModel) this.receiver).getCellModel().getOnClick() != null) {
                    Function0 onSelected = (Function0) this.argument;
                    if (onSelected != null) {
                        onSelected.invoke();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
