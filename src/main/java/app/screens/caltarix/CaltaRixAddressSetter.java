/*
 * Callback for the address field: the first argument must be a non-null String, which becomes the
 * view model's address before submit state is refreshed; the second argument is ignored.
 */
package app.screens.caltarix;

import kotlin.Unit;

public final class CaltaRixAddressSetter implements kotlin.jvm.functions.Function2 {

    public final BaseRequestViewModel viewModel;

    public CaltaRixAddressSetter(BaseRequestViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invoke(Object value, Object other) {
        String it = (String) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "value");
        this.viewModel.setAddress(it);
        this.viewModel.updateSubmitState();
        return Unit.INSTANCE;
    }
}
