package app.favourite.select;

import androidx.lifecycle.Navigation;

import app.injection.PaymentActivityContext;

import com.belronex.passengerapp.R;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;

/**
 * Opens an action on the fullscreen host, found through whatever activity is attached when this
 * runs.
 */
public final class NavigateWhenReady implements Runnable {
    public final FavouriteSearchViewImpl screen;
    public final NavAction action;

    public NavigateWhenReady(FavouriteSearchViewImpl screen, NavAction action) {
        this.screen = screen;
        this.action = action;
    }

    @Override
    public final void run() {
        NavController navController;
        PaymentActivityContext activity = this.screen.activityHolder.getActivity();
        // With no activity attached the action is dropped, not queued.
        if (activity != null) {
            navController = Navigation.findNavController(activity, R.id.fullscreenNavHost);
        } else {
            navController = null;
        }
        if (navController != null) {
            navController.navigate(this.action);
        }
    }
}
