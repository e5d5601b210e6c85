/*
 * Composable lambda that draws the loading state again by passing the flag captured at
 * construction to HistoryDetailsUi.showLoading, then returns Unit.
 */
package app.booking.historydetails;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class BooleanComposable implements Function2 {
    public final boolean isLoading;
    public final int changedFlags;

    public BooleanComposable(boolean isLoading, int changedFlags) {
        this.isLoading = isLoading;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException here.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean isLoading = this.isLoading;
        int changed = this.changedFlags;
        // Sets the lowest bit: changedFlags 2 gives 3, and 3 stays 3.
        int flags = changed | 1;
        HistoryDetailsUi.showLoading(isLoading);
        return Unit.INSTANCE;
    }
}
