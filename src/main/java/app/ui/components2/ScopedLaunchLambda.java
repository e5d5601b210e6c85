/*
 * Takes a state object and, only when state.b() returns true, builds a
 * PassengerTextFieldDelayedAction from the captured requester and hands it, with the captured
 * coroutine scope, to Gm.h_2.b. Otherwise nothing further happens.
 */
package app.ui.components2;

import kotlin.jvm.functions.Function1;

public final class ScopedLaunchLambda implements Function1 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final J.b_2 requester;

    public ScopedLaunchLambda(kotlinx.coroutines.CoroutineScope scope, J.b_2 requester) {
        this.scope = scope;
        this.requester = requester;
    }

    @Override
    public final Object invoke(Object obj) {
        r0.G_2 state = (r0.G_2) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(state, "it");
        if (state.b()) {
            PassengerTextFieldDelayedAction action = new PassengerTextFieldDelayedAction(this.requester);
            Gm.h_2.b(this.scope, null, null, action, 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
