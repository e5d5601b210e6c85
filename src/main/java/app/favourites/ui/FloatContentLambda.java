/*
 * Redraws an animated action row when called with a Composer and a number, which is read and
 * discarded. Unlike the header and item lambdas, it forwards the Composer and the O0_2.d result to
 * AnimatedActionRow, together with width, expanded and content.
 */
package app.favourites.ui;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

public final class FloatContentLambda implements kotlin.jvm.functions.Function2 {
    public final float width;
    public final boolean expanded;
    public final h0.a_2 content;
    public final int changedFlags;

    public FloatContentLambda(float width, boolean expanded, h0.a_2 content, int changed) {
        this.width = width;
        this.expanded = expanded;
        this.content = content;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int updatedFlags = O0_2.d(changedFlags | 1);
        FavouriteListKt.AnimatedActionRow(width, expanded, content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
