/*
 * Runnable that pops one entry off a back stack. Kind 0 uses the payment method view's controller
 * and any other kind uses the booking coordinator's activity controller. The ScreenHost must be
 * the type the kind expects, and a null controller makes the run a no-op.
 */
package app.navigation;

import androidx.navigation.NavController;

import app.navigation2.ScreenHost;
import app.navigation6.PlaceBookingCoordinatorImpl;

public final class PopBackRunnable implements Runnable {
    public final int kind;
    public final ScreenHost target;

    public PopBackRunnable(ScreenHost screenHost, int i) {
        this.kind = i;
        this.target = screenHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PaymentMethodViewImpl paymentMethodViewImpl = (PaymentMethodViewImpl) this.target;
                NavController navController = paymentMethodViewImpl.findNavController();
                if (navController != null) {
                    navController.popBackStack();
                }
                break;
            default:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = (PlaceBookingCoordinatorImpl) this.target;
                NavController navController2 = placeBookingCoordinatorImpl.getActivityNavController();
                if (navController2 != null) {
                    navController2.popBackStack();
                }
                break;
        }
    }
}
