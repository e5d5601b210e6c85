/*
 * Runnable that navigates to a fixed destination for an id through one of two coordinators. Each
 * constructor sets kind from the coordinator type, so the cast in run always matches. Kind 0 puts
 * the id under "id" and navigates the history controller, and kind 1 wraps it as "bookingId" with
 * bundleOf and navigates a PlaceBookingCoordinatorImpl's activity controller.
 */
package app.navigation.history;

import android.os.Bundle;

import kotlin.Pair;

import app.navigation2.ScreenHost;

import app.navigation6.PlaceBookingCoordinatorImpl;


import androidx.navigation.NavController;

public final class ShowBookingTask implements Runnable {

    public final int kind;

    public final ScreenHost view;
    public final String id;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                String id = this.id;
                HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) this.view;

                NavController navController = coordinator.getNavController();
                if (navController != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    navController.navigate(2131296865, bundle);
                    break;
                }
                break;
            }
            default: {
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.view;

                NavController navController = coordinator.getActivityNavController();
                if (navController != null) {
                    // bundleOf builds the Bundle from the single pair, and neither branch
                    // null-checks the id before passing it on.
                    navController.navigate(2131296925, androidx.core.os.BundleKt.bundleOf(new Pair<>("bookingId", this.id)));
                    break;
                }
                break;
            }
        }
    }

    public ShowBookingTask(String id, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.kind = 1;
        this.view = placeBookingCoordinatorImpl;
        this.id = id;
    }

    public ShowBookingTask(String id, HistoryCoordinatorImpl historyCoordinatorImpl) {
        this.kind = 0;
        this.id = id;
        this.view = historyCoordinatorImpl;
    }
}
