package rating;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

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
        MutableState<InputFieldModel> stateValue = rvm.getState();
        // The mask selects which fields keep their defaults; only the value argument carries new
        // data, and every other field is copied from the current model.
        // The copy keeps every field but the value (Java cannot call the synthetic copy$default).
        InputFieldModel m = stateValue.getValue();
        stateValue.setValue(m.copy(m.getTitle(), m.getSubtitle(), value, m.getHint(), m.getMaxCount(), m.getTag(), m.getErrorText(), m.isFocused(), m.isEnabled(), m.getVisualTransformation(), m.getOnValueChange(), m.getOnFocusChange(), m.getSuggestions(), m.getTrailingIcon(), m.getOnClick(), m.getOnClear(), m.getOnDismissSuggestions()));
        rvm.updateViewState();
        return Unit.INSTANCE;
    }
}
