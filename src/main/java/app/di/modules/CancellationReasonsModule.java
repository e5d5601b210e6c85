/*
 * Providers for the cancellation-reasons view model and two booking use cases: rating creation and
 * saving the date of a not-yet-placed booking. The view model gets its two navigation callbacks as
 * references bound to HistoryCoordinatorImpl. Each reference names a HistoryCoordinator member by
 * name and JVM descriptor.
 */
package app.di.modules;

import android.app.Application;
import app.booking.callbacks.EmptyHolderK;
import app.booking.callbacks.ServiceStopHandler;
import app.booking.callbacks.StringOrQueryHandler;
import app.history.cancellation.CancellationReasonListViewModel;
import app.navigation.history.HistoryCoordinator;
import app.navigation.history.HistoryCoordinatorImpl;
import app.ratings.data.RatingsNetworkDataSource;
import app.domain.common.DataSource;
import app.rating2.CreateBookingRatingUseCaseImpl;
import app.booking.current.CurrentBookingHolder;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import net.zalvilix.PendingRequests;
import domain.usecase.analytics.Analytics;
import app.bookingdate.SaveNotPlacedBookingDateUseCase;
import app.cancelreason.ReasonSource;

public final class CancellationReasonsModule implements Rk.d_2 {
    public static CreateBookingRatingUseCaseImpl provideCreateBookingRatingUseCase(MessageItemCall messageItemCall, RatingsNetworkDataSource ratingsNetworkDataSource, DataSource dataSourceOf) {
        // RatingsNetworkDataSource is provided by DatePickerModule over the ApiClient.
        return new CreateBookingRatingUseCaseImpl(ratingsNetworkDataSource, dataSourceOf);
    }

    public static CancellationReasonListViewModel provideCancellationReasonListViewModel(EmptyHolderK emptyHolderK, Application application, HistoryCoordinatorImpl historyCoordinatorImpl, ReasonSource cancellationReasonSource, Analytics analytics, PendingRequests pendingRequests) {
        // The back reference targets onBackFromCancellationReasons, which takes no arguments. The
        // custom-reason reference targets a member taking one String and is cast to Kotlin's
        // one-argument Function1. HistoryCancellationModule binds the same back target for its own
        // screen.
        return new CancellationReasonListViewModel(application, new ServiceStopHandler(1, historyCoordinatorImpl, HistoryCoordinator.class, "onBackFromCancellationReasons", "onBackFromCancellationReasons()V", 4), (kotlin.jvm.functions.Function1) new StringOrQueryHandler(1, historyCoordinatorImpl, HistoryCoordinator.class, "goToHistoryConfirmationCustomCancellationReason", "goToHistoryConfirmationCustomCancellationReason(Ljava/lang/String;)V", 0, 0), cancellationReasonSource, analytics, pendingRequests);
    }

    public static SaveNotPlacedBookingDateUseCase provideSaveNotPlacedBookingDateUseCase(ComposableUtils composableUtils, FetchCurrentInMemoryBookingUseCase bookingSource, CurrentBookingHolder bookingUpdater) {
        // This takes the in-memory booking use case and CurrentBookingHolder, the same pair given
        // to the other save-placed and save-not-placed use cases in this package.
        return new SaveNotPlacedBookingDateUseCase(bookingSource, bookingUpdater);
    }
}
