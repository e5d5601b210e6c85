/*
 * Runs one deferred action, chosen by the integer kind given at construction, and casts the
 * untyped target to match that kind. Kind 0 reports a timeout to the current connection state of a
 * ConnectionOps. Kind 1 invokes a no-argument function. Any other kind pops the booking
 * coordinator's activity back stack.
 */
package app.session2;

import androidx.navigation.NavController;
import app.navigation6.PlaceBookingCoordinatorImpl;

import kotlin.jvm.functions.Function0;

public final class ActionTask implements Runnable {
    public final int kind;
    public final Object target;

    public ActionTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind and target are not checked against each other at construction, so a mismatch throws
        // ClassCastException only when the task runs.
        switch (this.kind) {
            case 0:
                ConnectionOps ops = (ConnectionOps) this.target;
                ops.stateRef.get().onStateTimedOut(ops);
                return;
            case 1:
                ((Function0) this.target).invoke();
                return;
            default:
                NavController navController = ((PlaceBookingCoordinatorImpl) this.target).getActivityNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                return;
        }
    }
}
