/*
 * Replays a HeaderCell call for a stored header model, a color and two float sizes when invoked
 * with a Composer. The raw long and the floats stay in fields and are wrapped into their call
 * types only inside invoke.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.coupon.cell.HeaderCellModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatPairContent implements Function2 {
    public final HeaderCellModel headerCellModel;
    public final long color;
    public final float firstSize;
    public final float secondSize;
    public final int changedFlags;
    public final int defaultFlags;
    public FloatPairContent(HeaderCellModel headerCellModel, long color, float firstSize, float secondSize, int changedFlags, int defaultFlags) {
        this.headerCellModel = headerCellModel;
        this.color = color;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Each invoke builds a new t0.Y_2 from color and two new g1.e_2 objects; firstSize is
        // passed before secondSize, matching the constructor order.
        TableCellsKt.HeaderCell(this.headerCellModel, new t0.Y_2(this.color), new g1.e_2(this.firstSize), new g1.e_2(this.secondSize));
        return Unit.INSTANCE;
    }
}
