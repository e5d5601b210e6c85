/*
 * Navigates to a given destination on the full-screen nav host of the activity that the favourite
 * search screen's context provider currently holds. When there is no current activity, nothing
 * happens.
 */
package app.favourite.select;

import androidx.navigation.Navigation;

import androidx.appcompat.app.AppCompatActivity;

import com.belronex.passengerapp.R;

import androidx.navigation.NavDestination;
import androidx.navigation.NavController;

public final class NavigateWhenReady implements Runnable {
    public final FavouriteSearchViewImpl screen;
    public final NavDestination action;

    public NavigateWhenReady(FavouriteSearchViewImpl screen, NavDestination action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public final void run() {
        NavController navController;
        AppCompatActivity activity = this.screen.getContextProvider().getCurrentActivity();
        if (activity != null) {
            navController = Navigation.findNavController(activity, R.id.fullscreenNavHost);
        } else {
            navController = null;
        }
        if (navController != null) {
            // Navigation uses only the destination's id, so no arguments or options are passed.
            navController.navigate(this.action.getId());
        }
    }
}
