/*
 * Injection entry point that the booking rating base casts its component to.
 */
package rating;

import com.belronex.passengerapp.presentation.screens.rating.BookingRatingFragment;

public interface BookingRatingInjector {
    void injectBookingRating(BookingRatingFragment fragment);
}
