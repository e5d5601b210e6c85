/*
 * Redraws the whole favourites list when called with a Composer and a number, which is read and
 * discarded. The three flags, the click callback, the selection callback and the item list
 * captured at construction are passed to FavouriteList. The list is rebuilt from that snapshot,
 * not from later values.
 */
package app.favourites.ui;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FavouritesListContentLambda implements kotlin.jvm.functions.Function2 {
    public final boolean expanded;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final Function1 onItemSelected;
    public final List items;
    public final boolean selected;
    public final int changedFlags;

    /**
     * This argument order, with selected third, is the order FavouriteList is called with; the
     * field declaration order differs and has no effect.
     */
    public FavouritesListContentLambda(boolean expanded, boolean enabled, boolean selected, kotlin.jvm.functions.Function0 onClick, Function1 onItemSelected, List items, int changed) {
        this.expanded = expanded;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.onItemSelected = onItemSelected;
        this.items = items;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int updatedFlags = O0_2.d(changedFlags | 1);
        FavouriteListScreenKt.FavouriteList(expanded, enabled, selected, onClick, onItemSelected, items);
        return Unit.INSTANCE;
    }
}
