/*
 * Runnable that navigates the history coordinator's NavController to a fixed destination, passing
 * the booking's id as the "bookingId" argument.
 */
package app.navigation.history;

import android.os.Bundle;

import app.booking.domain.Booking2;

import androidx.navigation.NavController;

public final class BookingIdTask implements Runnable {
    public final Booking2 booking;
    public final HistoryCoordinatorImpl view;

    public BookingIdTask(Booking2 booking2, HistoryCoordinatorImpl historyCoordinatorImpl) {
        this.booking = booking2;
        this.view = historyCoordinatorImpl;
    }

    @Override
    public final void run() {
        String bookingId = this.booking.getBookingId();
        // With no booking id or no controller the run does nothing, and both checks come before
        // the Bundle is built.
        if (bookingId != null) {
            NavController navController = this.view.getNavController();
            if (navController != null) {
                Bundle bundle = new Bundle();
                bundle.putString("bookingId", bookingId);
                navController.navigate(2131296852, bundle);
            }
        }
    }
}
