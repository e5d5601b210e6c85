/*
 * Compose lambda that redraws HistoryPrebookingDetailsScreen with the captured view model each
 * time it is invoked with a Composer, then returns Unit.
 */
package app.history;

import app.di.modules.ComposeUtils;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class HistoryEditLambda implements Function2 {
    public final HistoryPrebookingDetailsViewModel model;
    public final int flags;

    public HistoryEditLambda(HistoryPrebookingDetailsViewModel model, int flags) {
        this.model = model;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        ((Integer) changed).intValue();
        // flags | 1 forces the lowest bit on before updateChangedFlags, e.g. 4 becomes 5; only the
        // captured flags feed the call, not changed.
        int k = ComposeUtils.updateChangedFlags(flags | 1);
        HistoryPrebookingDetailsScreenKt.HistoryPrebookingDetailsScreen(model, composer, k);
        return Unit.INSTANCE;
    }
}
