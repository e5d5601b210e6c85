/*
 * Redraws a favourites list section when called with a Composer and a number, which is read and
 * discarded. It passes the modifier, spacing, enabled flag, leading and trailing content, the
 * Composer and the O0_2.d result of the captured flags to FavouriteListSection.
 */
package app.favourites.ui;

import Fb.O0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifierContentLambda implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final float spacing;
    public final h0.a_2 leadingContent;
    public final h0.a_2 trailingContent;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * The constructor order matches the FavouriteListSection call; enabled comes third here though
     * its field is declared last.
     */
    public ModifierContentLambda(Modifier modifier, float spacing, boolean enabled, h0.a_2 leadingContent, h0.a_2 trailingContent, int changed) {
        this.modifier = modifier;
        this.spacing = spacing;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.enabled = enabled;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Number) object2).intValue();
        int updatedFlags = O0_2.d(changedFlags | 1);
        FavouriteListKt.FavouriteListSection(modifier, spacing, enabled, leadingContent, trailingContent, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
