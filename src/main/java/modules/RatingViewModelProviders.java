package modules;

import java.util.Arrays;

import app.domain.bookingvalidation.CardValidationRule;
import app.domain.bookingvalidation.CompositeBookingValidationRule;
import app.domain.bookingvalidation.PaymentMethodMissingRule;

/**
 * A delivery's validation: the card check, then the missing payment method check (the rating screen's
 * view model, which it also provides, waits on classes no file holds); the module is never read.
 */
public final class RatingViewModelProviders implements Rk.d_2<Object> {
    public static CompositeBookingValidationRule provideDeliveryValidationRule(DeliveryBookingModule $this$provideDeliveryValidationRule,
            CardValidationRule cardValidationRule, PaymentMethodMissingRule paymentMethodMissingRule) {
        return new CompositeBookingValidationRule(Arrays.asList(cardValidationRule, paymentMethodMissingRule));
    }
}
