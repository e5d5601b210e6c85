/*
 * Runnable that pops one entry off the place-booking coordinator's activity nav controller, and
 * does nothing when there is no controller.
 */
package app.navigation6;

public final class PopBackStackAltTask
implements Runnable {
    public final PlaceBookingCoordinatorImpl controller;

    public PopBackStackAltTask(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.controller = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        androidx.navigation.NavController navigationController = this.controller.getActivityNavController();
        if (navigationController != null) {
            // On an empty back stack popBackStack returns false and nothing changes.
            navigationController.popBackStack();
        }
    }
}
