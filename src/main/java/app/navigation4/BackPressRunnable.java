/*
 * Performs a back step on one of two navigation hosts, chosen by kind. For 0 it asks the current
 * activity of a NavigatorImpl to handle a back press; otherwise it pops the back stack of a
 * PlaceBookingCoordinatorImpl's activity NavController. Each path does nothing when its activity
 * or controller is null.
 */
package app.navigation4;

import androidx.activity.ComponentActivity;

import androidx.navigation.NavController;

import app.navigation2.ScreenHost;
import app.navigation6.PlaceBookingCoordinatorImpl;

public final class BackPressRunnable implements Runnable {
    public final int kind;
    public final ScreenHost target;

    /**
     * kind decides the cast of target: 0 expects a NavigatorImpl, anything else a
     * PlaceBookingCoordinatorImpl; a mismatch throws ClassCastException.
     */
    public BackPressRunnable(ScreenHost target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Routing through onBackPressed lets the activity's own back handling decide what
                // happens, instead of editing a navigation stack directly.
                ComponentActivity activity = ((NavigatorImpl) this.target).getContextProvider().getCurrentActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }
            default: {
                NavController navController = ((PlaceBookingCoordinatorImpl) this.target).getActivityNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            }
        }
    }
}
