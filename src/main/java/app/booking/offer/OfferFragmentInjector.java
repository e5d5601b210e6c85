/*
 * Contract that the fragment's component is cast to, to inject an OfferFragment.
 */
package app.booking.offer;

import com.belronex.passengerapp.presentation.screens.booking.offerscreen.OfferFragment;

public interface OfferFragmentInjector {
    void injectInto(OfferFragment offerFragment);
}
