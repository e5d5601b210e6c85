/*
 * Runnable that pops one back-stack entry for whichever coordinator the ScreenHost is: kind 0
 * casts it to HistoryCoordinatorImpl and uses getNavController, and any other kind casts it to
 * PlaceBookingCoordinatorImpl and uses getActivityNavController.
 */
package app.navigation.history;

import app.navigation2.ScreenHost;

import app.navigation6.PlaceBookingCoordinatorImpl;

import androidx.navigation.NavController;

public final class StopRefreshTask implements Runnable {

    public final int kind;

    public final ScreenHost target;

    @Override
    public final void run() {
        // Both branches do the same pop, differ only in the cast and getter, and skip the pop when
        // the controller is null; a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0: {
                HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) this.target;

                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            }
            default: {
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.target;

                NavController navController = coordinator.getActivityNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            }
        }
    }

    public StopRefreshTask(ScreenHost screenHost, int kind) {
        this.kind = kind;
        this.target = screenHost;
    }
}
