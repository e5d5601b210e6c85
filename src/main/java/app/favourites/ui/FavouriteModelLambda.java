/*
 * Redraws the favourite header when called with a Composer and a number; the number is read and
 * discarded. The captured changed flags, with the lowest bit set, go to O0_2.d. FavouriteHeader is
 * then called with the captured model and enabled flag, and Unit is returned.
 */
package app.favourites.ui;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class FavouriteModelLambda implements kotlin.jvm.functions.Function2 {
    public final FavouriteListActionModel model;
    public final boolean enabled;
    public final int changedFlags;

    public FavouriteModelLambda(FavouriteListActionModel model, boolean enabled, int changed) {
        this.model = model;
        this.enabled = enabled;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int updatedFlags = O0_2.d(changedFlags | 1);
        FavouriteListScreenKt.FavouriteHeader(model, enabled);
        return Unit.INSTANCE;
    }
}
