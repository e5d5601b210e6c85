/*
 * Logs a payment method update analytics event each time it is invoked, tagged with the updated
 * method's id and its product usage tokens.
 */
package app.stripe.analytics;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import params.PaymentMethodUpdateParams.PaymentMethodData;

import requests.AnalyticsRequest;

public final class PaymentMethodUpdateAnalyticsAction implements Function1 {

    public final com.stripe.android.networking.a_2 repository;

    public final PaymentMethodData paymentMethodData;

    public PaymentMethodUpdateAnalyticsAction(com.stripe.android.networking.a_2 repository, PaymentMethodData paymentMethodData) {
        this.repository = repository;
        this.paymentMethodData = paymentMethodData;
    }

    @Override
    public final Object invoke(Object result) {
        com.stripe.android.networking.a_2 repository = this.repository;
        PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = repository.j;
        PaymentMethodData paymentMethodData = this.paymentMethodData;
        // paymentMethodData.paymentMethod must be non-null, or reading its id throws
        // NullPointerException.
        String str = paymentMethodData.paymentMethod.id;
        Set<String> set = paymentMethodData.productUsageTokens;
        // Unlike the detach event, the method id is passed alongside the tokens.
        AnalyticsRequest analyticsRequest = PaymentAnalyticsRequestFactory.c(paymentAnalyticsRequestFactory, PaymentAnalyticsEvent.PaymentMethodUpdate, set, str, null, null, 56);
        repository.g.execute(analyticsRequest);
        return Unit.INSTANCE;
    }
}
