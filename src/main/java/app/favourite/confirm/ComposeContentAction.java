/*
 * Two-argument Compose callback, taking a composer and an int, that renders the confirm-favourite
 * screen for the held view model and returns Unit.
 */
package app.favourite.confirm;

import app.di.modules.ComposeUtils;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ComposeContentAction implements Function2 {
    /**
     * Change flags captured at creation. Invoke sets their lowest bit before passing them to
     * ComposeUtils.updateChangedFlags.
     */
    public final int $changed;
    public final ConfirmFavouriteViewModel viewModel;

    public ComposeContentAction(ConfirmFavouriteViewModel confirmFavouriteViewModel, int changed) {
        this.viewModel = confirmFavouriteViewModel;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        int changedFlags = ComposeUtils.updateChangedFlags(this.$changed | 1);
        ConfirmFavouriteScreenKt.ConfirmFavouriteScreen(this.viewModel);
        return Unit.INSTANCE;
    }
}
