/*
 * Logs a setup intent confirm analytics event when a confirmation result arrives. The event
 * carries the create params type and an intent id taken from the result via repository.I.
 */
package app.stripe.analytics;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.jvm.functions.Function1;

import lang.Result;
import kotlin.Unit;

import params.MethodCreateParams;
import params.SetupIntentParams;

import requests.AnalyticsRequest;

public final class SetupIntentConfirmAnalyticsAction implements Function1 {

    public final com.stripe.android.networking.a_2 repository;

    public final SetupIntentParams setupIntentParams;

    public SetupIntentConfirmAnalyticsAction(com.stripe.android.networking.a_2 repository, SetupIntentParams setupIntentParams) {
        this.repository = repository;
        this.setupIntentParams = setupIntentParams;
    }

    @Override
    public final Object invoke(Object value) {
        // value must be a Result, or the cast throws ClassCastException.
        Result result = (Result) value;
        com.stripe.android.networking.a_2 repository = this.repository;
        PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = repository.j;
        MethodCreateParams paymentMethodCreateParams = this.setupIntentParams.paymentMethodCreateParams;
        // There is no fallback to an attached payment method, unlike the payment intent action.
        // Without create params the type is simply null.
        String str2 = paymentMethodCreateParams != null ? paymentMethodCreateParams.type : null;
        String intentId = repository.I(result.value);
        // Same argument layout as the payment intent confirm request, differing only in the event.
        AnalyticsRequest analyticsRequest = PaymentAnalyticsRequestFactory.c(paymentAnalyticsRequestFactory, PaymentAnalyticsEvent.SetupIntentConfirm, null, str2, null, intentId, 26);
        repository.g.execute(analyticsRequest);
        return Unit.INSTANCE;
    }
}
