package rating;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import coroutines.MainDispatchers;
import scheduling.DispatcherConstants;
import scheduling.DispatcherGroup;

import androidx.lifecycle.q0_2;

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
        // touches the dispatcher holder; the value itself is not used
        DispatcherGroup dispatcher = MainDispatchers.DEFAULT;
        BuildersKt.launch$default(q0_2.a(viewModel), DispatcherConstants.DEFAULT, null, new NegativeActionContinuation(viewModel, null), 2);
        return Unit.INSTANCE;
    }



}
