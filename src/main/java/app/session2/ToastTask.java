/*
 * Runs one action chosen by kind. Kind 0 tells the current connection state that the app went to
 * the background. Any other kind pops the booking coordinator's activity back stack to a fixed
 * destination.
 */
package app.session2;

import androidx.navigation.NavController;
import app.navigation6.PlaceBookingCoordinatorImpl;

public final class ToastTask implements Runnable {
    public final int kind;
    public final Object target;

    public ToastTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectionOps ops = (ConnectionOps) this.target;
                ops.stateRef.get().onEnterBackground(ops);
                return;
            default:
                NavController navController = ((PlaceBookingCoordinatorImpl) this.target).getActivityNavController();
                if (navController != null) {
                    // Because inclusive is false, the entries above the destination are popped and
                    // the destination itself stays on top of the stack.
                    navController.popBackStack(2131296829, false);
                    return;
                }
                return;
        }
    }
}
