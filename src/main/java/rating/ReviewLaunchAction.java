package rating;

import kotlin.Unit;



import kotlin.jvm.functions.Function0;

/**
 * Records the positive choice on the store rating view model and then closes the dialog, as the
 * dialog's own positive action does; the dismissal marks the prompt shown in the view model's scope.
 */
public final class ReviewLaunchAction implements Function0 {
    public final AbstractRatingDialog viewModel;

    public ReviewLaunchAction(AbstractRatingDialog viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        PlayStoreRatingViewModel viewModel = (PlayStoreRatingViewModel)this.viewModel.getViewModel();
        // The choice is recorded before the dialog closes.
        viewModel.onPositiveActionSelected();
        this.viewModel.dismiss();
        return Unit.INSTANCE;
    }



}
