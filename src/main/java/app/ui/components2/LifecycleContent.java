/*
 * Replays a WidgetsKt.AnimatedLiveDataVisibility call for a stored LiveData, a shape, three flags,
 * a size and a color when invoked with a Composer. The float size and long color stay raw in
 * fields and are wrapped into g1.e_2 and t0.Y_2 only at call time.
 */
package app.ui.components2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.LiveData;

import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LifecycleContent implements Function2 {
    public final float size;
    public final long color;
    public final boolean thirdFlag;
    public final Shape config;
    public final int changedFlags;
    public final int defaultFlags;
    public final LiveData liveData;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * The three booleans are passed by position in constructor order, so swapping firstFlag,
     * secondFlag or thirdFlag here or in the call changes the result without a compile error.
     */
    public LifecycleContent(LiveData liveData, Shape config, boolean firstFlag, boolean secondFlag, boolean thirdFlag, float size, long color, int changedFlags, int defaultFlags) {
        this.liveData = liveData;
        this.config = config;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.size = size;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        WidgetsKt.AnimatedLiveDataVisibility(this.liveData, this.config, this.firstFlag, this.secondFlag, this.thirdFlag, new g1.e_2(this.size), new t0.Y_2(this.color));
        return Unit.INSTANCE;
    }
}
