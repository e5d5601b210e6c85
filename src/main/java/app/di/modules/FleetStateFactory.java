package app.di.modules;

import app.booking.current2.FetchCurrentInMemoryBookingUseCase;
import app.fleet.domain.CurrentFleetsRepository;
import app.usecase.fetchcurrentoffer.FetchCurrentOfferUseCaseImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FleetStateFactory implements Rk.d_2<Object> {
    /**
     * The offer use case combines the in-memory current booking with the fleets repository. The
     * repository is null-checked by name first, and a new instance is made per call.
     */
    public static FetchCurrentOfferUseCaseImpl provideFleetViewState(ReservedFareCache state, FetchCurrentInMemoryBookingUseCase currentBookingUseCase, CurrentFleetsRepository currentFleetsRepository) {
        Intrinsics.checkNotNullParameter(currentFleetsRepository, "currentFleetsRepository");
        return new FetchCurrentOfferUseCaseImpl(currentBookingUseCase, currentFleetsRepository);
    }
}
