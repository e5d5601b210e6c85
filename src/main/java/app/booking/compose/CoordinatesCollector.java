/*
 * Takes a coroutine scope and a y0_2 value. On each invocation with a non-null J0.w_2 argument it
 * builds a DelayedMoveCoroutine from the y0_2 value and that argument, passes it with the scope to
 * Gm.h_2.b, and returns Unit.
 */
package app.booking.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import z.y0_2;

public final class CoordinatesCollector implements Function1 {
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final y0_2 $scrollState;

    public CoordinatesCollector(kotlinx.coroutines.CoroutineScope coroutineScope, y0_2 scrollState) {
        this.$scope = coroutineScope;
        this.$scrollState = scrollState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        J0.w_2 coordinates = (J0.w_2) p1;
        // A null argument throws here, before any DelayedMoveCoroutine is built.
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        DelayedMoveCoroutine delayedMove = new DelayedMoveCoroutine(this.$scrollState, coordinates, null);
        Gm.h_2.b(this.$scope, null, null, delayedMove, 3);
        return Unit.INSTANCE;
    }
}
