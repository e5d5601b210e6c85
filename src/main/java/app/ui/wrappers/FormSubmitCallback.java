/*
 * Zero-argument callback that submits the captured item's payment option as a saved selection and
 * returns Done.
 */
package app.ui.wrappers;

import core.Done;
import kotlin.jvm.functions.Function0;
import options.OptionsState;
import selection.ChallengeTasks;

import kotlin.jvm.functions.Function1;

public final class FormSubmitCallback implements Function0 {
    public final Function1 onSubmit;
    public final OptionsState.Item formState;

    public FormSubmitCallback(Function1 onSubmit, OptionsState.Item formState) {
        this.onSubmit = onSubmit;
        this.formState = formState;
    }

    @Override
    public final Object invoke() {
        // The option is read from formState when invoked, not at construction, and the other two
        // Saved arguments are always null here. A null formState makes this line throw
        // NullPointerException.
        ChallengeTasks.Saved formViewData = new ChallengeTasks.Saved(this.formState.option, null, null);
        this.onSubmit.invoke(formViewData);
        return Done.INSTANCE;
    }
}
