/*
 * Injection entry point that the ElnoVia rating base casts its component to.
 */
package rating;

import com.belronex.passengerapp.presentation.screens.rating.ElnoViaRatingFragment;

public interface ElnoViaRatingInjector {
    void injectElnoVia(ElnoViaRatingFragment fragment);
}
