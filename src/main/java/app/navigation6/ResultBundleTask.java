/*
 * Runnable that navigates the place-booking coordinator's activity nav controller to a fixed
 * destination id, with a newly created, empty Bundle as arguments; when there is no controller it
 * does nothing.
 */
package app.navigation6;

import android.os.Bundle;

public final class ResultBundleTask
implements Runnable {
    public final PlaceBookingCoordinatorImpl controller;

    public ResultBundleTask(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.controller = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        Bundle bundle = new Bundle();
        androidx.navigation.NavController navigationController = this.controller.getActivityNavController();
        if (navigationController != null) {
            navigationController.navigate(2131296796, bundle);
        }
    }
}
