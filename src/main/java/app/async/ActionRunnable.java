/*
 * Runs one of two deferred actions, chosen by which constructor built it. Mode 0 applies a stored
 * Kotlin function to the target. Mode 1 sends the target coordinator's activity navigation
 * controller along the clear-backstack action, carrying a booking id. The payload and target
 * fields are loosely typed so both modes can share them, and run casts them back according to
 * mode.
 */
package app.async;

import android.os.Bundle;

import com.belronex.passengerapp.R;

import java.io.Serializable;

import kotlin.jvm.functions.Function1;

import app.navigation6.PlaceBookingCoordinatorImpl;

public final class ActionRunnable implements Runnable {
    /**
     * Set only by the constructors: 0 for the function form and 1 for the booking-id form. Any
     * nonzero value takes the navigation branch.
     */
    public final int mode;

    public final Serializable payload;

    public final Object target;

    public ActionRunnable(Object target, Function1 function) {
        this.mode = 0;
        // The function must also be Serializable, or this cast throws ClassCastException before
        // the object exists.
        this.payload = (Serializable) function;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((Function1) this.payload).invoke(this.target);
                return;
            default:
                String str = (String) this.payload;
                // A null booking id ends run without navigating, and a null controller does
                // nothing as well.
                if (str != null) {
                    androidx.navigation.NavController activityNavController = ((PlaceBookingCoordinatorImpl) this.target).getActivityNavController();
                    if (activityNavController != null) {
                        // The id travels under the key "bookingId" to the destination of the
                        // clear-backstack action.
                        Bundle bundle = new Bundle();
                        bundle.putString("bookingId", str);
                        activityNavController.navigate(R.id.action_summaryFragment_to_mapsNavigation_clear_backstack, bundle);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ActionRunnable(String str, PlaceBookingCoordinatorImpl placeBookingCoordinatorImpl) {
        this.mode = 1;
        this.payload = str;
        this.target = placeBookingCoordinatorImpl;
    }
}
