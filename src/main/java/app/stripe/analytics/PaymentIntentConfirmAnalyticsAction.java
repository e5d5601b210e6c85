/*
 * Logs a payment intent confirm analytics event once a confirmation result arrives. It resolves a
 * payment method type from the captured confirm params and extracts an intent id from the result
 * through the repository's I. It then sends a PaymentIntentConfirm request, built by the
 * repository's j factory, through its g. The type comes from paymentMethodCreateParams when
 * present, otherwise from a fixed allow-list applied to paymentMethod.i.
 */
package app.stripe.analytics;

import com.stripe.android.networking.PaymentAnalyticsEvent;
import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import kotlin.jvm.functions.Function1;

import lang.Result;
import kotlin.Unit;

import params.MethodCreateParams;
import params.PaymentIntentParams;

import requests.AnalyticsRequest;

public final class PaymentIntentConfirmAnalyticsAction implements Function1 {

    public final PaymentIntentParams confirmParams;

    public final com.stripe.android.networking.a_2 repository;

    public PaymentIntentConfirmAnalyticsAction(PaymentIntentParams confirmParams, com.stripe.android.networking.a_2 repository) {
        this.confirmParams = confirmParams;
        this.repository = repository;
    }

    @Override
    public final Object invoke(Object value) {
        String str;
        // value must be a Result, or the cast throws ClassCastException.
        Result result = (Result) value;
        PaymentIntentParams confirmParams = this.confirmParams;
        MethodCreateParams paymentMethodCreateParams = confirmParams.paymentMethodCreateParams;
        // Falls back to the source type when no payment method type is given.
        if (paymentMethodCreateParams == null || (str = paymentMethodCreateParams.type) == null) {
            // Reached when the create params are absent or have a null type. A non-null create
            // params type skips this lookup entirely.
            com.stripe.android.model.e_2 paymentMethod = confirmParams.paymentMethod;
            if (paymentMethod != null) {
                String type = paymentMethod.i;
                // Starts as unknown, so a null type or any string outside the list below is
                // reported as unknown.
                str = "unknown";
                if (type != null) {
                    // Switching on hashCode and then checking equals keeps exact matches only, and
                    // a different string with a colliding hash still fails equals. For example
                    // "card" hashes to 3046160, equals "card" and yields card, while any unlisted
                    // value stays unknown.
                    switch (type.hashCode()) {
                        case -1920743119:
                            if (type.equals("bancontact")) {
                                str = "bancontact";
                            }
                            break;
                        case -1414960566:
                            if (type.equals("alipay")) {
                                str = "alipay";
                            }
                            break;
                        case -896955097:
                            if (type.equals("sofort")) {
                                str = "sofort";
                            }
                            break;
                        case -825238221:
                            if (type.equals("three_d_secure")) {
                                str = "three_d_secure";
                            }
                            break;
                        case -791770330:
                            if (type.equals("wechat")) {
                                str = "wechat";
                            }
                            break;
                        case -284840886:
                            // The equals result is discarded, so a type of unknown keeps the
                            // preset unknown.
                            type.equals("unknown");
                            break;
                        case 100648:
                            if (type.equals("eps")) {
                                str = "eps";
                            }
                            break;
                        case 109234:
                            if (type.equals("p24")) {
                                str = "p24";
                            }
                            break;
                        case 3046160:
                            if (type.equals("card")) {
                                str = "card";
                            }
                            break;
                        case 38358441:
                            if (type.equals("giropay")) {
                                str = "giropay";
                            }
                            break;
                        case 100048981:
                            if (type.equals("ideal")) {
                                str = "ideal";
                            }
                            break;
                        case 1251821346:
                            if (type.equals("multibanco")) {
                                str = "multibanco";
                            }
                            break;
                        case 1636477296:
                            if (type.equals("sepa_debit")) {
                                str = "sepa_debit";
                            }
                            break;
                        default:
                            break;
                    }
                }
            } else {
                // With neither a create params type nor a payment method, the event carries a null
                // type.
                str = null;
            }
        }
        com.stripe.android.networking.a_2 repository = this.repository;
        PaymentAnalyticsRequestFactory paymentAnalyticsRequestFactory = repository.j;
        // The intent id comes from repository.I applied to the raw result value.
        String intentId = repository.I(result.value);
        // The resolved type and intent id fill their slots, while product usage and the other
        // optional argument stay null.
        AnalyticsRequest analyticsRequest = PaymentAnalyticsRequestFactory.c(paymentAnalyticsRequestFactory, PaymentAnalyticsEvent.PaymentIntentConfirm, null, str, null, intentId, 26);
        repository.g.execute(analyticsRequest);
        return Unit.INSTANCE;
    }
}
