/*
 * Runnable that runs one of three navigation jobs picked by kind, casting the ScreenHost to the
 * view that job needs. Kind 0 pops the payment view's back stack to the pay-with-card dialog
 * entry. Kind 1 navigates up from the favourite selection view. Any other kind passes textInput2
 * and enterInstructionsDialog to NavigationActions.navigate. Each job is skipped when its
 * controller is null.
 */
package app.navigation;

import androidx.navigation.NavController;
import com.belronex.passengerapp.R;

import app.navigation2.ScreenHost;
import app.favourite.select.FavouriteSelectionViewImpl;
import app.navigation6.PlaceBookingCoordinatorImpl;
import navigation.NavigationActions;

public final class DialogRunnable implements Runnable {
    public final int kind;
    public final ScreenHost target;

    public DialogRunnable(ScreenHost screenHost, int i) {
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
                    // Passing false pops every entry above that destination but keeps the
                    // destination itself on the stack.
                    navController.popBackStack(R.id.action_open_paywithcard_dialog, false);
                }
                break;
            case 1:
                FavouriteSelectionViewImpl favouriteSelectionViewImpl = (FavouriteSelectionViewImpl) this.target;
                NavController navController2 = favouriteSelectionViewImpl.getNavController();
                if (navController2 != null) {
                    navController2.navigateUp();
                }
                break;
            default:
                PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl = (PlaceBookingCoordinatorImpl) this.target;
                NavController navController3 = placeBookingCoordinatorImpl.getActivityNavController();
                if (navController3 != null) {
                    NavigationActions.navigate(navController3, R.id.textInput2, R.id.enterInstructionsDialog);
                }
                break;
        }
    }
}
