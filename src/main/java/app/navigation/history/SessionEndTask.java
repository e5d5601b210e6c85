/*
 * Runnable acting on a ScreenHost by kind: 0 casts it to HistoryCoordinatorImpl and pops one
 * back-stack entry, and any other kind casts it to PlaceBookingCoordinatorImpl and passes its
 * activity controller with two fixed ids to NavigationActions.navigate.
 */
package app.navigation.history;

import navigation.NavigationActions;

import app.navigation2.ScreenHost;

import app.navigation6.PlaceBookingCoordinatorImpl;

import androidx.navigation.NavController;

public final class SessionEndTask implements Runnable {

    public final int kind;

    public final ScreenHost target;

    @Override
    public final void run() {
        // The constructor does not check the pairing, so a target of the wrong type fails with
        // ClassCastException only when run, and a null controller skips the action.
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
                    NavigationActions.navigate(navController, 2131296832, 2131296803);
                }
                break;
            }
        }
    }

    public SessionEndTask(ScreenHost screenHost, int kind) {
        this.kind = kind;
        this.target = screenHost;
    }
}
