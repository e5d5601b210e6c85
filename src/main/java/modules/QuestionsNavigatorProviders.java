package modules;

import activitytracking.ActivityContextHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.di.PaymentModule;
import app.di.modules.NavigationModule;
import app.domain.bookingaddresses.FetchCurrentBookingAddressesUseCase;
import app.navigation.FinishableActivityView;

/**
 * The addresses of the booking being edited, as the history edit takes them, and the questions host's
 * navigator; the modules are never read.
 */
public final class QuestionsNavigatorProviders implements Rk.d_2<Object> {
    public static FetchCurrentBookingAddressesUseCase providePaymentForBookingUseCase(PaymentModule $this$providePaymentForBookingUseCase,
            FetchCurrentInMemoryBookingUseCase fetchBooking) {
        return new FetchCurrentBookingAddressesUseCase(fetchBooking);
    }

    /** The questions host's navigator, which sets the questions graph on the activity shown. */
    public static FinishableActivityView provideQuestionsNavigator(NavigationModule $this$provideQuestionsNavigator,
            ActivityContextHolder contextProvider) {
        return new FinishableActivityView(contextProvider);
    }
}
