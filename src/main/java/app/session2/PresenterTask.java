/*
 * Runs one action chosen by kind. Kind 0 tells a ConnectionOps's current state that the app
 * entered the foreground. Any other kind pops one entry off the booking coordinator's activity
 * back stack.
 */
package app.session2;

import androidx.navigation.NavController;
import app.navigation6.PlaceBookingCoordinatorImpl;

public final class PresenterTask implements Runnable {
    public final int kind;
    public final Object target;

    public PresenterTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectionOps ops = (ConnectionOps) this.target;
                ops.stateRef.get().onEnterForeground(ops);
                return;
            default:
                NavController navController = ((PlaceBookingCoordinatorImpl) this.target).getActivityNavController();
                // If there is no controller, the pop does nothing.
                if (navController != null) {
                    navController.popBackStack();
                }
                return;
        }
    }
}
