/*
 * Replays WidgetsKt.ItemCard for a stored chip model, a shape, three flags, a size and a color
 * when invoked with a Composer. The float size and long color are kept raw and wrapped only at
 * call time.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.coupon.model.ChipModel;

public final class TimedContent implements Function2 {
    public final ChipModel chipModel;
    public final Shape config;
    public final boolean firstFlag;
    public final float size;
    public final long color;
    public final boolean secondFlag;
    public final int changedFlags;
    public final boolean thirdFlag;
    /**
     * The three booleans are passed by position, so swapping firstFlag, secondFlag or thirdFlag
     * here or in the call compiles but changes the result.
     */
    public TimedContent(ChipModel chipModel, Shape config, boolean firstFlag, boolean secondFlag, boolean thirdFlag, float size, long color, int changedFlags) {
        this.chipModel = chipModel;
        this.config = config;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.size = size;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Each invoke puts size into a new g1.e_2 and color into a new t0.Y_2.
        WidgetsKt.ItemCard(this.chipModel, this.config, this.firstFlag, this.secondFlag, this.thirdFlag, new g1.e_2(this.size), new t0.Y_2(this.color));
        return Unit.INSTANCE;
    }
}
