/*
 * Two-argument composable wrapper that calls EmailScreenKtKt.EmailScreen with the held
 * EmailViewModel each time it is invoked.
 */
package presentation.email;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class EmailScreenContentInvoker implements kotlin.jvm.functions.Function2 {
    public final EmailViewModel viewModel;
    public final int flags;

    public EmailScreenContentInvoker(EmailViewModel viewModel, int flags) {
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The first argument must be a Composer, or the cast throws.
        Composer composer = (Composer) a;
        ((Integer) b).intValue();
        int changed = Fb.O0_2.d(flags | 1);
        EmailScreenKtKt.EmailScreen(viewModel);
        return Unit.INSTANCE;
    }
}
