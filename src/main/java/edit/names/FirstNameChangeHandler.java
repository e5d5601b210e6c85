/*
 * Two-argument callback that passes the new first-name text to the view model's onFirstNameChanged
 * and returns Unit.
 */
package edit.names;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import checks.NullChecks;

public final class FirstNameChangeHandler implements Function2 {
    public final EditNamesViewModel viewModel;

    public FirstNameChangeHandler(EditNamesViewModel editNamesViewModel) {
        this.viewModel = editNamesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a String and must not be null, or the cast or the check
        // fails. The second argument is not read.
        String it = (String) obj;
        NullChecks.checkNotNullParameter(it, "value");
        this.viewModel.onFirstNameChanged(it);
        return Unit.INSTANCE;
    }
}
