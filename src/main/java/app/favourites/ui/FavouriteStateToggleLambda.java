/*
 * Redraws one favourite item when called with a Composer and a number, which is read and
 * discarded. The item model, index and enabled flag captured at construction go straight to
 * FavouriteItem, and the lambda returns Unit.
 */
package app.favourites.ui;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class FavouriteStateToggleLambda implements kotlin.jvm.functions.Function2 {
    public final FavouriteListItemModel state;
    public final int index;
    public final boolean enabled;
    public final int changedFlags;

    public FavouriteStateToggleLambda(FavouriteListItemModel state, int index, boolean enabled, int changed) {
        this.state = state;
        this.index = index;
        this.enabled = enabled;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int updatedFlags = O0_2.d(changedFlags | 1);
        FavouriteListScreenKt.FavouriteItem(state, index, enabled);
        return Unit.INSTANCE;
    }
}
