/*
 * Runnable that removes the top entry from the place-booking coordinator's activity nav
 * controller; when getActivityNavController returns null, run returns without effect.
 */
package app.navigation6;

public final class PopBackStackFromHostTask
implements Runnable {
    public final PlaceBookingCoordinatorImpl controller;

    public PopBackStackFromHostTask(PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.controller = placeBookingCoordinatorImpl;
    }

    @Override
    public final void run() {
        androidx.navigation.NavController navigationController = this.controller.getActivityNavController();
        if (navigationController != null) {
            // If nothing is left to pop, popBackStack returns false and the task ends quietly.
            navigationController.popBackStack();
        }
    }
}
