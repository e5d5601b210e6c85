/*
 * Builds the custom cancellation-reason view model and the fare-for-offer use case. The view model
 * gets a coordinator method reference as its end callback. The use case null-checks two
 * repositories, then combines them with network and persistence sources.
 */
package app.di.modules;

import android.app.Application;
import domain.usecase.analytics.Analytics;
import app.async.CsvUtils;
import app.booking.callbacks.CancellationViewModelModule;
import app.presentation.injection.ZalvoBexCustomCancellationReasonViewModel;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.fare4.FareRemoteDataSource;
import app.fare.usecase.FetchFareForOfferUseCase;
import app.favourite.contract.FavouriteGateway;
import app.navigation2.HomeScreen;
import payment.flow.PaymentFlow;
import app.navigation2.ScreenHost;
import net.zalvilix.PendingRequests;
import kotlin.jvm.internal.Intrinsics;

public final class TimeFactory implements Rk.d_2 {
    public static ZalvoBexCustomCancellationReasonViewModel provideTimeViewModel(CancellationViewModelModule feature, Application application, ElnoViaCoordinatorImpl elnoViaCoordinator, ScreenHost timeProvider, Analytics analytics, PendingRequests pendingRequests) {
        feature.getClass();
        // end is suspending, so this callback takes its Continuation as the one argument.
        // The reference's variant 1 calls the coordinator's loadBanners (HomeScreen), whatever name it is given.
        kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> end =
                elnoViaCoordinator::loadBanners;
        // The arguments are, in order, application, end callback, screen host, analytics and
        // pending requests.
        return new ZalvoBexCustomCancellationReasonViewModel(application, end, timeProvider, analytics, pendingRequests);
    }

    public static FetchFareForOfferUseCase provideTimeState(ReservedFareCache state, FavouriteGateway currentBookingRepository, PaymentFlow currentFareRepository, FareRemoteDataSource networkCache, CsvUtils persistenceCache) {
        // The booking and fare repositories are checked by name. The network and persistence
        // sources pass unchecked, after them in that order.
        Intrinsics.checkNotNullParameter(currentBookingRepository, "currentBookingRepository");
        Intrinsics.checkNotNullParameter(currentFareRepository, "currentFareRepository");
        return new FetchFareForOfferUseCase(currentBookingRepository, currentFareRepository, networkCache, persistenceCache);
    }
}
