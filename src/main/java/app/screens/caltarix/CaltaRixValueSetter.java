/*
 * Callback for the name field: a non-null String in the first argument goes to setName, then
 * submit state is refreshed; the second argument is ignored.
 */
package app.screens.caltarix;

import kotlin.Unit;

public final class CaltaRixValueSetter implements kotlin.jvm.functions.Function2 {

    public final BaseRequestViewModel viewModel;

    public CaltaRixValueSetter(BaseRequestViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invoke(Object value, Object other) {
        String it = (String) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "value");
        this.viewModel.setName(it);
        this.viewModel.updateSubmitState();
        return Unit.INSTANCE;
    }
}
