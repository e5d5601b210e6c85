/*
 * Supplies a PrebookingPaymentAuthorizationViewModel through one static method, which takes every
 * collaborator as a parameter and passes each one straight to the view model's constructor. It
 * adds nothing of its own and keeps no state, and each call builds a new view model. The parameter
 * list and the constructor's argument list are in different orders, so the return statement is the
 * one place where the two must be kept matched.
 */
package modules;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.booking.cancel.CancelBookingUseCase;
import app.booking3.LocalizedPaymentUseCase;
import app.configuration.ConfigurationRepository;
import app.fare.FetchFareUseCaseImpl;
import app.fare.format.FareDisplayFormatterImpl;
import app.favourites.LongDateFormatter;
import app.favourites.ShortTimeFormatter;
import app.locale2.LoadBookingUseCase;
import app.navigation6.PrebookingPaymentAuthorizationCoordinatorImpl;
import app.payment.usecase.UpdatePaymentMethodUseCase;
import app.prebooking.PrebookingPaymentAuthorizationViewModel;
import app.prebooking.payment.PrebookingPaymentAuthorizationUseCase;
import app.updatebooking.UpdateBookingUseCaseImpl;
import domain.usecase.analytics.Analytics;

/**
 * A prebooking's payment authorisation view model: its date shown long, its time short. The saved
 * state handle is the receiver and is never read.
 */
public final class AccountViewModelProviders implements Rk.d_2<Object> {
    /**
     * Every parameter except the receiver is passed on exactly once. confirmPaymentUseCase is a
     * LocalizedPaymentUseCase, the same type that AccountBookingProviders builds from the booking
     * in memory and the repository.
     */
    public static PrebookingPaymentAuthorizationViewModel provideAccountViewModel(SavedStateHandle $this$provideAccountViewModel,
            Application application, LongDateFormatter dateFormatter, ShortTimeFormatter timeFormatter,
            FareDisplayFormatterImpl fareFormatter, LoadBookingUseCase loadBookingUseCase,
            PrebookingPaymentAuthorizationUseCase prebookingPaymentAuthorizationUseCase, CancelBookingUseCase cancelBookingUseCase,
            PrebookingPaymentAuthorizationCoordinatorImpl coordinator, FetchFareUseCaseImpl fetchFareUseCase, Analytics analytics,
            UpdateBookingUseCaseImpl updateBookingUseCase, LocalizedPaymentUseCase confirmPaymentUseCase,
            UpdatePaymentMethodUseCase updatePaymentMethodUseCase, ConfigurationRepository configurationRepository) {
        // The arguments are reordered here: the application, the coordinator and the authorisation
        // use case go first, and configurationRepository goes last. Adding a dependency means
        // changing the parameter list and this call together.
        return new PrebookingPaymentAuthorizationViewModel(application, coordinator, prebookingPaymentAuthorizationUseCase,
                fetchFareUseCase, loadBookingUseCase, cancelBookingUseCase, dateFormatter, timeFormatter, fareFormatter, analytics,
                updateBookingUseCase, confirmPaymentUseCase, updatePaymentMethodUseCase, configurationRepository);
    }
}
