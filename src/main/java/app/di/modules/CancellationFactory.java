/*
 * Providers for the cancellation flow. One builds the cancellation-reason list view model, wired
 * with callbacks that act on the ElnoVia coordinator. The others build use cases for the selected
 * fleet and the booking route after null-checking the fleets repository.
 */
package app.di.modules;

import android.app.Application;
import domain.usecase.analytics.Analytics;
import app.booking.callbacks.CancellationViewModelModule;
import app.bindings.SwitchableQueryFunction;
import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.presentation.injection.ZalvoBexCancellationReasonListViewModel;
import app.navigation6.ElnoViaCoordinatorImpl;
import app.fleet.domain.CurrentFleetsRepository;
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase;
import app.booking.pickup.BookingRouteUseCase;
import app.navigation2.HomeScreen;
import offers.datasource.OfferNetworkDataSource;
import app.support.RideSupportConfig;
import net.zalvilix.PendingRequests;
import kotlin.jvm.internal.Intrinsics;

public final class CancellationFactory implements Rk.d_2 {
    public static ZalvoBexCancellationReasonListViewModel provideCustomCancellation(CancellationViewModelModule feature, Application application, ElnoViaCoordinatorImpl elnoViaCoordinator, RideSupportConfig rideSupportConfig, Analytics analytics, PendingRequests pendingRequests) {
        feature.getClass();
        // Wraps the coordinator's suspending end() as a function reference of arity 1, whose one
        // argument is the Continuation, typed as declared on HomeScreen. The view model can then
        // finish the flow through a plain function.
        SwitchableQueryFunction end = new SwitchableQueryFunction(1, elnoViaCoordinator, HomeScreen.class, "end", "end(Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1);
        // The reference's variant 1 hands the reason to the coordinator's query (HomeScreen), whatever name it is given.
        kotlin.jvm.functions.Function1<String, kotlin.Unit> goToCustomReason = reason -> {
            elnoViaCoordinator.setQuery(reason);
            return kotlin.Unit.INSTANCE;
        };
        // Arguments follow the view model constructor's order: application, end callback,
        // custom-reason callback, then support config, analytics and pending requests.
        return new ZalvoBexCancellationReasonListViewModel(application, end, goToCustomReason, rideSupportConfig, analytics, pendingRequests);
    }

    public static FetchCurrentSelectedFleetByIdUseCase provideCancellationState(ReservedFareCache state, CurrentFleetsRepository currentFleetsRepository) {
        Intrinsics.checkNotNullParameter(currentFleetsRepository, "currentFleetsRepository");
        return new FetchCurrentSelectedFleetByIdUseCase(currentFleetsRepository);
    }

    /**
     * The use case combines the in-memory current booking, the fleets repository and the offers
     * data source. Only the fleets repository is null-checked here.
     */
    public static BookingRouteUseCase provideCancellationFlow(ReservedPriceCache preferencesRepository, FetchCurrentInMemoryBookingUseCase fetchCurrentBooking, CurrentFleetsRepository currentFleetsRepository, OfferNetworkDataSource offersRepository) {
        Intrinsics.checkNotNullParameter(currentFleetsRepository, "currentFleetsRepository");
        return new BookingRouteUseCase(fetchCurrentBooking, currentFleetsRepository, offersRepository);
    }
}
