/*
 * Layout-coordinates callback that, on each call, builds a ScrollToOffsetContinuation from the
 * captured ScrollState and the new coordinates and hands it with the captured scope to Gm.h_2.b.
 */
package app.prebooking;

import J0.w_2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.ScrollState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LaunchOnCoordinatesLambda implements Function1 {
    public final CoroutineScope scope;
    public final ScrollState state;

    public LaunchOnCoordinatesLambda(CoroutineScope scope, ScrollState state) {
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        w_2 coordinates = (w_2) obj;
        // Null coordinates throw before anything is built.
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        ScrollToOffsetContinuation scrollJob = new ScrollToOffsetContinuation(state, coordinates, null);
        Gm.h_2.b(scope, null, null, scrollJob, 3);
        return Unit.INSTANCE;
    }
}
