/*
 * Replays an EditPrebookingScreen call with the view model, modifier and callback captured when
 * the composable first ran, in the Function2 shape Compose uses for restartable calls.
 */
package app.prebooking;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.di.modules.ComposeUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeWrapperA implements Function2 {
    public final EditPrebookingViewModel viewModel;
    public final Modifier modifier;
    public final Function0 onAction;
    public final int changedFlags;

    public ComposeWrapperA(EditPrebookingViewModel viewModel, Modifier modifier, Function0 onAction, int changedFlags) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer; the getClass call on it throws
        // otherwise.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ComposeUtils.d(this.changedFlags | 1);
        EditPrebookingViewModel vm = this.viewModel;
        Function0 onSelectExtras = this.onAction;
        // onAction reaches the screen as its third argument.
        EditPrebookingKtKt.EditPrebookingScreen(vm, this.modifier, onSelectExtras);
        return Unit.INSTANCE;
    }
}
