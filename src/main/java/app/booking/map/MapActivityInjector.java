package app.booking.map;

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity;

/**
 * Implemented by the component; fills the booking activity's dependencies.
 */
public interface MapActivityInjector {
    void injectBooking(BookingActivity bookingActivity);
}
