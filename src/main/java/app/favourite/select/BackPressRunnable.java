/*
 * Performs one of two back navigations, chosen by caseId. Case 0 pops the favourite-edit screen's
 * back stack down to the add-favourite destination. Any other id forwards a back press to the
 * coordinator's current activity. Both cases do nothing when the controller or activity is absent.
 */
package app.favourite.select;

import androidx.activity.ComponentActivity;

import app.navigation2.ScreenHost;

import app.navigation6.PlaceBookingCoordinatorImpl;

import com.belronex.passengerapp.R;

import androidx.navigation.NavController;

public final class BackPressRunnable implements Runnable {
    public final int caseId;
    public final ScreenHost screen;

    public BackPressRunnable(ScreenHost screen, int caseId) {
        this.caseId = caseId;
        this.screen = screen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.caseId) {
            case 0:
                NavController navController = ((FavouriteEditViewImpl) this.screen).getNavController();
                if (navController != null) {
                    // Passing false keeps addFavouriteDestination on the stack. Only the entries
                    // above it are removed.
                    navController.popBackStack(R.id.addFavouriteDestination, false);
                    return;
                }
                return;
            default:
                ComponentActivity activity = ((PlaceBookingCoordinatorImpl) this.screen).getActivityHolder().getCurrentActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
        }
    }
}
