/*
 * Runnable that does one of two back actions picked by kind: 0 calls onBackPressed on an Activity
 * target, and any other value gets the activity NavController from a PlaceBookingCoordinatorImpl
 * target and passes it two fixed ids through NavigationActions.navigate.
 */
package app.navigation.history;

import navigation.NavigationActions;

import app.navigation6.PlaceBookingCoordinatorImpl;

import android.app.Activity;

import androidx.navigation.NavController;

public final class BackPressTask implements Runnable {

    public final int kind;

    public final Object target;

    @Override
    public final void run() {
        // The target's type must match the kind, because each branch casts it and a mismatch
        // throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ((Activity) this.target).onBackPressed();
                break;
            }
            default: {
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.target;

                NavController navController = coordinator.getActivityNavController();
                if (navController != null) {
                    NavigationActions.navigate(navController, 2131296817, 2131296791);
                }
                break;
            }
        }
    }

    public BackPressTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
