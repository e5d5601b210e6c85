/*
 * Runnable that acts on a ScreenHost chosen by kind: kind 0 casts it to HistoryCoordinatorImpl and
 * navigates to a fixed destination with no arguments, and any other kind casts it to
 * PlaceBookingCoordinatorImpl and pops one entry from its activity controller's back stack.
 */
package app.navigation.history;

import app.navigation2.ScreenHost;

import app.navigation6.PlaceBookingCoordinatorImpl;

import androidx.navigation.NavController;

public final class RefreshTask implements Runnable {

    public final int kind;

    public final ScreenHost target;

    @Override
    public final void run() {
        // A target that does not match the kind throws ClassCastException, and a null controller
        // makes either branch a no-op.
        switch (kind) {
            case 0: {
                HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) target;

                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.navigate(2131296859, null);
                    break;
                }
                break;
            }
            default: {
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) target;

                NavController navController = coordinator.getActivityNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            }
        }
    }

    public RefreshTask(ScreenHost screenHost, int kind) {
        this.kind = kind;
        this.target = screenHost;
    }
}
