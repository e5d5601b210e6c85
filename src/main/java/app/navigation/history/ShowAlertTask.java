/*
 * Runnable acting on a ScreenHost by kind: 0 navigates a HistoryCoordinatorImpl's controller to a
 * fixed destination with no arguments, and any other kind passes a PlaceBookingCoordinatorImpl's
 * activity controller and two fixed ids to NavigationActions.navigate.
 */
package app.navigation.history;

import navigation.NavigationActions;

import app.navigation2.ScreenHost;

import app.navigation6.PlaceBookingCoordinatorImpl;

import androidx.navigation.NavController;

public final class ShowAlertTask implements Runnable {

    public final int kind;

    public final ScreenHost target;

    @Override
    public final void run() {
        // Nothing ties kind to target at construction, so a mismatched pair throws
        // ClassCastException on run, and a null controller turns either branch into a no-op.
        switch (this.kind) {
            case 0: {
                HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) this.target;

                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.navigate(2131296864, null);
                    break;
                }
                break;
            }
            default: {
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.target;

                NavController navController = coordinator.getActivityNavController();
                if (navController != null) {
                    NavigationActions.navigate(navController, 2131296949, 2131296940);
                    break;
                }
                break;
            }
        }
    }

    public ShowAlertTask(ScreenHost screenHost, int kind) {
        this.kind = kind;
        this.target = screenHost;
    }
}
