package app.screens.caltarix;

import kotlin.Unit;

/**
 * Passes the typed text as the first argument of submitDigits; the second stays null, its
 * default.
 */
public final class CaltaRixOptionSetter implements kotlin.jvm.functions.Function2 {

    public final BaseRequestViewModel viewModel;

    public CaltaRixOptionSetter(BaseRequestViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invoke(Object value, Object other) {
        String it = (String) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "value");
        viewModel.submitDigits(it, null);
        return Unit.INSTANCE;
    }
}
