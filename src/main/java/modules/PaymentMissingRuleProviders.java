package modules;

import app.domain.bookingvalidation.PaymentMethodMissingRule;

/** The rule that the booking has a payment method; the module is never read. */
public final class PaymentMissingRuleProviders implements Rk.d_2<Object> {
    public static PaymentMethodMissingRule providePaymentMethodMissingRule(
            ValidationModule $this$providePaymentMethodMissingRule) {
        return new PaymentMethodMissingRule();
    }
}
