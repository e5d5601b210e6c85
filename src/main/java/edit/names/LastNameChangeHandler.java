/*
 * Two-argument callback that sends the new last-name text to the view model's onLastNameChanged
 * and returns Unit.
 */
package edit.names;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import checks.NullChecks;

public final class LastNameChangeHandler implements Function2 {
    public final EditNamesViewModel viewModel;

    public LastNameChangeHandler(EditNamesViewModel editNamesViewModel) {
        this.viewModel = editNamesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Requires a non-null String as the first argument. The second argument is ignored.
        String it = (String) obj;
        NullChecks.checkNotNullParameter(it, "value");
        this.viewModel.onLastNameChanged(it);
        return Unit.INSTANCE;
    }
}
