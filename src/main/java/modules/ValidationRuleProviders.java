package modules;

import java.util.Arrays;

import app.domain.bookingvalidation.CardValidationRule;
import app.domain.bookingvalidation.CompositeBookingValidationRule;
import app.domain.bookingvalidation.PaymentMethodMissingRule;

/** The offer booking's rules in the order given: the card's, then the payment method's; the module is never read. */
public final class ValidationRuleProviders implements Rk.d_2<Object> {
    public static CompositeBookingValidationRule provideCompositeBookingValidationRule(
            OfferModule $this$provideCompositeBookingValidationRule, CardValidationRule cardValidationRule,
            PaymentMethodMissingRule paymentMethodMissingRule) {
        return new CompositeBookingValidationRule(Arrays.asList(cardValidationRule, paymentMethodMissingRule));
    }
}
