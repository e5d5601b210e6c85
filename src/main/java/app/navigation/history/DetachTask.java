/*
 * Runnable that pops one entry off a NavController's back stack for either of two coordinator
 * types held as a ScreenHost. Kind 0 expects a HistoryCoordinatorImpl and any other kind expects a
 * PlaceDeliveryCoordinatorImpl; both call getNavController and skip the pop when it returns null.
 */
package app.navigation.history;

import app.navigation2.ScreenHost;

import app.navigation6.PlaceDeliveryCoordinatorImpl;

import androidx.navigation.NavController;

public final class DetachTask implements Runnable {

    public final int kind;

    public final ScreenHost target;

    @Override
    public final void run() {
        // Both branches do the same pop and differ only in the cast, so a target of the other type
        // throws ClassCastException.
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
                PlaceDeliveryCoordinatorImpl coordinator = (PlaceDeliveryCoordinatorImpl) this.target;

                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            }
        }
    }

    public DetachTask(ScreenHost screenHost, int kind) {
        this.kind = kind;
        this.target = screenHost;
    }
}
