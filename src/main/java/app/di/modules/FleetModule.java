/*
 * Providers for an ExecutorUtils built with the argument 0, a selected-fleet lookup over
 * CurrentFleetsRepository, and an EmptyLocationFetcher built with no arguments.
 */
package app.di.modules;

import app.bindings.EmptyHolder;
import app.async.ExecutorUtils;
import app.fleet.domain.CurrentFleetsRepository;
import app.fleet.fetch.FetchCurrentSelectedFleetByIdUseCase;
import domain.location.fetch.EmptyLocationFetcher;

public final class FleetModule implements Rk.d_2 {
    public static ExecutorUtils provideExecutorUtils(EmptyHolder emptyHolder) {
        return new ExecutorUtils(0);
    }

    public static FetchCurrentSelectedFleetByIdUseCase provideFetchCurrentSelectedFleetByIdUseCase(FormInputLabelContent formInputLabelContent, CurrentFleetsRepository currentFleetsRepository) {
        // CurrentFleetsRepository is also given to PrebookingModule2's current-offer use case.
        return new FetchCurrentSelectedFleetByIdUseCase(currentFleetsRepository);
    }

    public static EmptyLocationFetcher provideEmptyLocationFetcher(ReactionState reactionState) {
        return new EmptyLocationFetcher();
    }
}
