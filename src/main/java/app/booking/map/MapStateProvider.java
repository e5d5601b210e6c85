/*
 * Factory that builds a new DriverMapMarkerOptions from the booking activity on every call, so
 * each caller gets its own instance.
 */
package app.booking.map;

import app.map2.DriverMapMarkerOptions;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

import kotlin.jvm.functions.Function0;

public final class MapStateProvider implements Function0 {
    public final BookingActivity activity;

    public MapStateProvider(BookingActivity bookingActivity) {
        this.activity = bookingActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = BookingActivity.MATCH_VEHICLE_REQUEST_CODE;
        return new DriverMapMarkerOptions(this.activity);
    }
}
