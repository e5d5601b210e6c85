/*
 * Runs one deferred action, chosen by the integer kind, and casts the untyped target to suit it.
 * Kind 0 stops a ConnectionOps through its current connection state. Kind 1 presses back on the
 * NavigationHost's activity. Any other kind navigates the booking coordinator's controller using
 * two fixed resource ids.
 */
package app.session2;

import app.ui.HiddenState;

import androidx.activity.ComponentActivity;

import app.navigation.ActivityNavController;
import app.navigation6.PlaceBookingCoordinatorImpl;

import app.navigation4.NavigationHost;

public final class BackTask implements Runnable {
    public final int kind;
    public final Object target;

    public BackTask(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ConnectionOps ops = (ConnectionOps) this.target;
                // The state is fetched when the task runs, so stop goes to whichever state is
                // current at that moment, not the state at construction.
                ops.stateRef.get().stop(ops);
                return;
            case 1:
                ComponentActivity activity = ((NavigationHost) this.target).activityProvider.getActivity();
                // If there is no activity, the back press is skipped without any error.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            default:
                ActivityNavController navController = ((PlaceBookingCoordinatorImpl) this.target).getNavController();
                if (navController != null) {
                    // Both ids go to navigateSafely unchanged, and nothing happens if the
                    // coordinator has no controller.
                    HiddenState.navigateSafely(navController, 2131296830, 2131296801);
                    return;
                }
                return;
        }
    }
}
