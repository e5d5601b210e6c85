package app.navigation;

import n2.n_2;

import app.navigation2.ScreenHost;
import app.navigation6.PlaceBookingCoordinatorImpl;

/**
 * Both branches perform the same pop; they differ only in which host's controller is used.
 */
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
                n_2 navController = paymentMethodViewImpl.findNavController();
                if (navController != null) {
                    // The return value of the pop is ignored, so an empty back stack is not
                    // reported.
                    navController.s();
                }
                break;
            default:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = (PlaceBookingCoordinatorImpl) this.target;
                n_2 navController2 = placeBookingCoordinatorImpl.findNavController();
                if (navController2 != null) {
                    navController2.s();
                }
                break;
        }
    }
}
