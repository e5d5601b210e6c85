/*
 * Callback for the code field: the first argument, a non-null String, is stored through
 * setCodeText, then submit state is refreshed; the second argument is ignored.
 */
package app.screens.caltarix;

import kotlin.Unit;

public final class CaltaRixCodeSetter implements kotlin.jvm.functions.Function2 {

    public final BaseRequestViewModel viewModel;

    public CaltaRixCodeSetter(BaseRequestViewModel viewModel2) {
        this.viewModel = viewModel2;
    }

    @Override
    public final Object invoke(Object value, Object other) {
        String it = (String) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "value");
        this.viewModel.setCodeText(it);
        this.viewModel.updateSubmitState();
        return Unit.INSTANCE;
    }
}
