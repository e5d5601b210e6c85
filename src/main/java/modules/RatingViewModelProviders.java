package modules;

import java.util.Arrays;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.bindings.SwitchableActionRunnable;
import app.booking.fee.BookingFeeMapper;
import app.domain.bookingvalidation.CardValidationRule;
import app.domain.bookingvalidation.CompositeBookingValidationRule;
import app.domain.bookingvalidation.PaymentMethodMissingRule;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.ralvivio.RalviVioViewModel;

/**
 * A delivery's validation: the card check, then the missing payment method check; and a booking's
 * fees sheet, as BookingScreenProviders.provideFeesViewModel makes it (the same
 * arguments), its dismissal the history coordinator's. The modules are never read.
 */
public final class RatingViewModelProviders implements Rk.d_2<Object> {
    public static CompositeBookingValidationRule provideDeliveryValidationRule(DeliveryBookingModule $this$provideDeliveryValidationRule,
            CardValidationRule cardValidationRule, PaymentMethodMissingRule paymentMethodMissingRule) {
        return new CompositeBookingValidationRule(Arrays.asList(cardValidationRule, paymentMethodMissingRule));
    }

    public static RalviVioViewModel provideRatingViewModel(SavedStateHandle $this$provideRatingViewModel, Application application,
            HistoryCoordinatorImpl historyCoordinator, BookingFeeMapper bookingFeeMapper) {
        return new RalviVioViewModel(application, new SwitchableActionRunnable(0, historyCoordinator, HistoryCoordinator.class,
                "onFeesDismissed", "onFeesDismissed()V", 0, 0), bookingFeeMapper);
    }
}
