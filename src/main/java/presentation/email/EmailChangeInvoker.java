/*
 * Two-argument callback that casts its first argument to String, rejects null through the not-null
 * check, and passes the text to EmailViewModel.updateEmail.
 */
package presentation.email;

import kotlin.Unit;

public final class EmailChangeInvoker implements kotlin.jvm.functions.Function2 {
    public final EmailViewModel viewModel;

    public EmailChangeInvoker(EmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value, Object position) {
        String string = (String) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "value");
        viewModel.updateEmail(string);
        return Unit.INSTANCE;
    }
}
