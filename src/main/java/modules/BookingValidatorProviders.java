package modules;

import java.util.Arrays;

import app.domain.bookingvalidation.BookingValidationRule;
import app.domain.bookingvalidation.CardValidationRule;
import app.domain.bookingvalidation.CompositeBookingValidationRule;
import app.domain.bookingvalidation.FlightInfoValidationRule;
import app.domain.bookingvalidation.PaymentMethodMissingRule;

/**
 * The ride booking's rules in the order given: the card's, the card's expiry, the flight's, then the
 * payment method's; the module is never read.
 */
public final class BookingValidatorProviders implements Rk.d_2<Object> {
    public static CompositeBookingValidationRule provideBookingValidator(BookingUseCaseModule $this$provideBookingValidator,
            CardValidationRule cardValidationRule, BookingValidationRule cardExpiryRule,
            FlightInfoValidationRule flightInfoRule, PaymentMethodMissingRule paymentMethodMissingRule) {
        return new CompositeBookingValidationRule(Arrays.asList(cardValidationRule, cardExpiryRule, flightInfoRule,
                paymentMethodMissingRule));
    }
}
