/*
 * Injection entry point that the store rating dialog base casts its component to.
 */
package rating;

import com.belronex.passengerapp.presentation.screens.rating.BookingPlayStoreRatingDialogFragment;

public interface BookingPlayStoreRatingInjector {
    void injectPlayStoreRating(BookingPlayStoreRatingDialogFragment fragment);
}
