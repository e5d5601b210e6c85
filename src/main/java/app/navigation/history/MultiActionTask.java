/*
 * Runnable that holds a kind and two Object slots whose types depend on the kind. Kind 0 reads the
 * booking id from a Booking2 in first and navigates a HistoryCoordinatorImpl's controller with it.
 * Kind 1 runs the Runnable in second and then calls scheduleNext on the TaskRunner.Task in first.
 * Any other kind sends the String in first as "fleetId" through a PlaceBookingCoordinatorImpl's
 * activity controller.
 */
package app.navigation.history;

import android.os.Bundle;

import activity.TaskRunner;

import app.booking.domain.Booking2;

import app.navigation6.PlaceBookingCoordinatorImpl;

import androidx.navigation.NavController;

public final class MultiActionTask implements Runnable {

    public final int kind;

    public final Object first;
    public final Object second;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                Booking2 booking = (Booking2) this.first;
                HistoryCoordinatorImpl coordinator = (HistoryCoordinatorImpl) this.second;

                String bookingId = booking.getBookingId();
                // A null booking id or a null controller ends the branch without navigating.
                if (bookingId != null) {
                    NavController navController = coordinator.getNavController();
                    if (navController != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("bookingId", bookingId);
                        navController.navigate(2131296861, bundle);
                        break;
                    }
                }
                break;
            }
            case 1: {
                Runnable runnable = (Runnable) this.second;
                TaskRunner.Task runner = (TaskRunner.Task) this.first;
                try {
                    runnable.run();
                    break;
                } finally {
                    runner.scheduleNext();
                }
            }
            default: {
                String fleetId = (String) this.first;
                PlaceBookingCoordinatorImpl coordinator = (PlaceBookingCoordinatorImpl) this.second;

                NavController navController = coordinator.getActivityNavController();
                if (navController != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fleetId", fleetId);
                    navController.navigate(2131296792, bundle);
                    break;
                }
                break;
            }
        }
    }

    public MultiActionTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
