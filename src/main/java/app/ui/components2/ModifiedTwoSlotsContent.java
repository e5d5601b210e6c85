/*
 * Replays an InputFieldsSection.InputFields call with a modifier and two PrimaryButtonModel
 * values, forwarding the Composer, an adjusted change word and the defaults word as stored.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.PrimaryButtonModel;

public final class ModifiedTwoSlotsContent implements Function2 {
    public final Modifier modifier;
    public final PrimaryButtonModel firstButtonModel;
    public final PrimaryButtonModel secondButtonModel;
    public final int changedFlags;
    public final int defaultFlags;
    public ModifiedTwoSlotsContent(Modifier modifier, PrimaryButtonModel firstButtonModel, PrimaryButtonModel secondButtonModel, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.firstButtonModel = firstButtonModel;
        this.secondButtonModel = secondButtonModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // firstButtonModel precedes secondButtonModel as in the constructor, and defaultFlags is
        // handed on exactly as captured. A stored change word of 0 is sent as
        // updateChangedFlags(1).
        InputFieldsSection.InputFields(this.modifier, this.firstButtonModel, this.secondButtonModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
