package rating;

import kotlin.Unit;



import kotlin.jvm.functions.Function0;

/**
 * Records the positive choice on the store rating view model and then launches the follow-up work
 * in its scope.
 */
public final class ReviewLaunchAction implements Function0 {
    public final AbstractRatingDialog viewModel;

    public ReviewLaunchAction(AbstractRatingDialog viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        PlayStoreRatingViewModel viewModel = (PlayStoreRatingViewModel)this.viewModel.getViewModel();
        // The choice is recorded before the coroutine starts, so that work sees the updated state.
        viewModel.onPositiveActionSelected();
        // The negative action's coroutine, launched on the IO dispatcher in the view model's scope
        // (NegativeActionContinuation, which exists nowhere), is what onNegativeActionSelected launches.
        viewModel.onNegativeActionSelected();
        return Unit.INSTANCE;
    }



}
