package rating;

import kotlin.Unit;

import snapshot.StateValue;

import app.coupon.model.InputFieldModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Copies edited comment text into the rating input state and then refreshes the view state.
 */
public final class RatingCommentChangeHandler implements Function2 {
    public final RatingViewModel viewModel;

    public RatingCommentChangeHandler(RatingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String value = (String) obj;
        // A null value fails here, before the state is changed.
        Intrinsics.checkNotNullParameter(value, "value");
        RatingViewModel rvm = viewModel;
        StateValue stateValue = rvm.state;
        // The mask selects which fields keep their defaults; only the value argument carries new
        // data, and every other field is copied from the current model.
        stateValue.setValue(InputFieldModel.copy$default((InputFieldModel) stateValue.getValue(), null, value, null, null, false, false, null, null, 131067));
        rvm.updateViewState();
        return Unit.INSTANCE;
    }
}
