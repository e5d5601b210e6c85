/*
 * Injects the booking activity's dependencies through the activity's generated component the first
 * time a context becomes available.
 */
package app.booking.map;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

public final class ContextAvailableListener implements OnContextAvailableListener {
    public final BookingActivity activity;

    public ContextAvailableListener(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BookingActivity bookingActivity = this.activity;
        // The injected flag turns later context callbacks into no-ops, so injection runs at most
        // once per activity instance; the component must implement MapActivityInjector or the cast
        // throws.
        if (!bookingActivity.injected) {
            bookingActivity.injected = true;
            ((MapActivityInjector) bookingActivity.generatedComponent()).injectBooking(bookingActivity);
        }
    }
}
