package app.booking.map;

import androidx.activity.ComponentActivity;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

/**
 * Injects the activity's dependencies once, when its context first becomes available.
 */
public final class ContextAvailableListener implements f.b_2 {
    public final BookingActivity activity;

    public ContextAvailableListener(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override
    public final void a(ComponentActivity componentActivity) {
        BookingActivity bookingActivity = this.activity;
        // The injected flag stops a second injection if the listener fires again.
        if (!bookingActivity.injected) {
            bookingActivity.injected = true;
            ((BookingActivity_GeneratedInjector) bookingActivity.a()).inject(bookingActivity);
        }
    }
}
