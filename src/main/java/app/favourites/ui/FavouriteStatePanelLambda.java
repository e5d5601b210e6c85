/*
 * Redraws one swipeable favourite row when called with a Composer and a number, which is read and
 * discarded. The item model, index, visibility and onAction callback captured at construction go
 * unchanged to FavouriteSwipeItem.
 */
package app.favourites.ui;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

public final class FavouriteStatePanelLambda implements kotlin.jvm.functions.Function2 {
    public final FavouriteListItemModel state;
    public final int index;
    public final boolean visible;
    /**
     * Passed through untouched; this class never calls it.
     */
    public final Function1 onAction;
    public final int changedFlags;

    public FavouriteStatePanelLambda(FavouriteListItemModel state, int index, boolean visible, Function1 onAction, int changed) {
        this.state = state;
        this.index = index;
        this.visible = visible;
        this.onAction = onAction;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int updatedFlags = O0_2.d(changedFlags | 1);
        FavouriteListScreenKt.FavouriteSwipeItem(state, index, visible, onAction);
        return Unit.INSTANCE;
    }
}
