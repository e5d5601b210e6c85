package app.di.modules;

import app.fleet.domain.CurrentFleetsRepository;
import app.fleet.usecase.FetchCurrentFleetsUseCaseImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FleetRepositoryFactory implements Rk.d_2<Object> {
    /**
     * Builds the current-fleets use case from the fleets repository, which is null-checked by name
     * first. A new instance is made per call.
     */
    public static FetchCurrentFleetsUseCaseImpl provideFleetState(ReservedFareCache state, CurrentFleetsRepository currentFleetsRepository) {
        Intrinsics.checkNotNullParameter(currentFleetsRepository, "currentFleetsRepository");
        return new FetchCurrentFleetsUseCaseImpl(currentFleetsRepository);
    }
}
