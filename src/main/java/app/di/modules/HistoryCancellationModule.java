/*
 * Providers for rating feedback, the custom cancellation reason view model and the flight-info
 * save for a not-yet-placed booking. The view model's only navigation callback is a reference
 * bound to HistoryCoordinatorImpl. It targets the same onBackFromCancellationReasons member that
 * CancellationReasonsModule binds.
 */
package app.di.modules;

import android.app.Application;
import app.booking.callbacks.EmptyHolderK;
import app.booking.callbacks.ServiceStopSecondHandler;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.history.cancellation.CustomCancellationReasonViewModel;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.ratings.data.RatingsNetworkDataSource;
import flightinfo2.FlightInfoValidator;
import flightinfo2.SaveNotPlacedBookingFlightInfoUseCase;
import soltatro.GetDomainSoltaTroUseCase;
import ratingfeedback.FetchRatingFeedbacksUseCase;
import ratingfeedback.FetchRatingFeedbacksUseCaseImpl;
import net.zalvilix.PendingRequests;
import domain.usecase.analytics.Analytics;
import app.navigation2.ScreenHost;

public final class HistoryCancellationModule implements Rk.d_2 {
    public static FetchRatingFeedbacksUseCase provideFetchRatingFeedbacksUseCase(MessageItemCall messageItemCall, RatingsNetworkDataSource ratingsNetworkDataSource) {
        // The declared return type is the FetchRatingFeedbacksUseCase interface, so callers see
        // only the interface, not the implementation class built here.
        return new FetchRatingFeedbacksUseCaseImpl(ratingsNetworkDataSource);
    }

    public static CustomCancellationReasonViewModel provideCustomCancellationReasonViewModel(EmptyHolderK emptyHolderK, Application application, HistoryCoordinatorImpl historyCoordinatorImpl, ScreenHost cancellationReasonStore, Analytics analytics, PendingRequests pendingRequests) {
        // ServiceStopSecondHandler is built with the same arguments as CancellationReasonsModule's
        // ServiceStopHandler but is a separate class. The ScreenHost fills the constructor slot
        // that follows the callback.
        return new CustomCancellationReasonViewModel(application, new ServiceStopSecondHandler(1, historyCoordinatorImpl, HistoryCoordinator.class, "onBackFromCancellationReasons", "onBackFromCancellationReasons()V", 4), cancellationReasonStore, analytics, pendingRequests);
    }

    public static SaveNotPlacedBookingFlightInfoUseCase provideSaveNotPlacedBookingFlightInfoUseCase(ComposableUtils composableUtils, FetchCurrentInMemoryBookingUseCase bookingSource, CurrentBookingHolder bookingUpdater, FlightInfoValidator flightInfoValidator, GetDomainSoltaTroUseCase soltaTroUseCase) {
        // Besides the booking source and holder pair, the save takes FlightInfoValidator and
        // GetDomainSoltaTroUseCase, forwarded in parameter order.
        return new SaveNotPlacedBookingFlightInfoUseCase(bookingSource, bookingUpdater, flightInfoValidator, soltaTroUseCase);
    }
}
