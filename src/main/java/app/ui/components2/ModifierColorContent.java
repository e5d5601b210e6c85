package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.coupon.cell.IconModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for IconCell, capturing the modifier, icon model and packed tint color.
 */
public final class ModifierColorContent implements Function2 {
    public final Modifier modifier;
    public final long tint;
    public final int changedFlags;
    public final IconModel iconModel;
    public ModifierColorContent(Modifier modifier, IconModel iconModel, long tint, int changedFlags) {
        this.modifier = modifier;
        this.iconModel = iconModel;
        this.tint = tint;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // The argument order is modifier, icon, tint, which differs from the constructor order;
        // keep it matching IconCell.
        TableCells.IconCell(this.modifier, this.iconModel, new t0.Y_2(this.tint));
        return Unit.INSTANCE;
    }
}
