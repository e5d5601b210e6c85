package app.prebooking;

import J0.w_2;
import Lm.c_2;
import z.y0_2;
import app.coroutines.BuildersKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * On layout, launches a scroll that uses the reported coordinates on the captured state.
 */
public final class LaunchOnCoordinatesLambda implements Function1 {
    public final c_2 scope;
    public final y0_2 state;

    public LaunchOnCoordinatesLambda(c_2 scope, y0_2 state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        w_2 coordinates = (w_2) obj;
        Intrinsics.f(coordinates, "coordinates");
        ScrollToOffsetContinuation scrollJob = new ScrollToOffsetContinuation(state, coordinates, null);
        // Launch returns at once; the scroll runs later in the given scope.
        BuildersKt.b(scope, null, null, scrollJob, 3);
        return Unit.a;
    }
}
