/*
 * Runnable that pops one entry from the nav controller returned by the pairing coordinator's
 * getPaymentSheetState, and skips the pop when that controller is null.
 */
package app.navigation6;

public final class PopBackStackOnceTask
implements Runnable {
    public final PairingCoordinatorImpl controller;

    public PopBackStackOnceTask(PairingCoordinatorImpl pairingCoordinatorImpl) {
        this.controller = pairingCoordinatorImpl;
    }

    @Override
    public final void run() {
        androidx.navigation.NavController navigationController = this.controller.getPaymentSheetState();
        if (navigationController != null) {
            // On an empty back stack this returns false and changes nothing.
            navigationController.popBackStack();
        }
    }
}
