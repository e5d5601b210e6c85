/*
 * Logs a customer detach-payment-method analytics event when invoked, tagging it with the product
 * usage tokens captured at construction.
 */
package app.stripe.analytics;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import requests.AnalyticsRequest;

public final class DetachPaymentMethodAnalyticsAction implements Function1 {

    public final com.stripe.android.networking.a_2 repository;

    public final Set productUsageTokens;

    public DetachPaymentMethodAnalyticsAction(com.stripe.android.networking.a_2 repository, Set productUsageTokens) {
        this.repository = repository;
        this.productUsageTokens = productUsageTokens;
    }

    @Override
    public final Object invoke(Object result) {
        com.stripe.android.networking.a_2 repository = this.repository;
        PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = repository.j;
        Set set = this.productUsageTokens;
        AnalyticsRequest analyticsRequest = PaymentAnalyticsRequestFactory.c(paymentAnalyticsRequestFactory, PaymentAnalyticsEvent.CustomerDetachPaymentMethod, set, null, null, null, 60);
        repository.g.execute(analyticsRequest);
        return Unit.INSTANCE;
    }
}
