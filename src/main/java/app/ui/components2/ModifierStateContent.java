/*
 * Replays DotRowKt.DotRow for a stored rating-bar model, modifier and spacing value, forwarding
 * the Composer and an adjusted change word.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.RatingBarModel;

public final class ModifierStateContent implements Function2 {
    public final Modifier modifier;
    public final E.d_2.e_2 spacing;
    public final int changedFlags;
    public final RatingBarModel ratingBarModel;
    public ModifierStateContent(RatingBarModel ratingBarModel, Modifier modifier, E.d_2.e_2 spacing, int changedFlags) {
        this.ratingBarModel = ratingBarModel;
        this.modifier = modifier;
        this.spacing = spacing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The order (model, modifier, spacing) follows the constructor; a stored change word of 6
        // is sent as updateChangedFlags(7).
        DotRowKt.DotRow(this.ratingBarModel, this.modifier, this.spacing, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
