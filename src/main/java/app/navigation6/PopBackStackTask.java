/*
 * Runnable that pops the top entry of the pairing coordinator's getPaymentSheetState controller,
 * and does nothing when no controller is available.
 */
package app.navigation6;

public final class PopBackStackTask
implements Runnable {
    public final PairingCoordinatorImpl controller;

    public PopBackStackTask(PairingCoordinatorImpl pairingCoordinatorImpl) {
        this.controller = pairingCoordinatorImpl;
    }

    @Override
    public final void run() {
        androidx.navigation.NavController navigationController = this.controller.getPaymentSheetState();
        if (navigationController != null) {
            // With nothing to pop, popBackStack returns false and the stack stays as it was.
            navigationController.popBackStack();
        }
    }
}
