/*
 * Supplies, on each call, whether the booking activity currently holds a dropoff item, answering
 * with a Boolean read fresh from the activity.
 */
package app.booking.map;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityStateFlagProvider implements Function0 {
    public final BookingActivity activity;

    public ActivityStateFlagProvider(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Becomes false once the dropoff item is cleared, as PickupMarkerBitmapCallback does when
        // its marker model has no position.
        return Boolean.valueOf(this.activity.getDropoffItem() != null);
    }
}
