/*
 * Member-injection hook that HiltFragmentBase calls once per OfferCaltaRixFragment instance on
 * attach.
 */
package app.screens.caltarix;

import com.belronex.passengerapp.presentation.screens.booking.caltarix.OfferCaltaRixFragment;

public interface CaltaRixInjector {
    void injectFragment(OfferCaltaRixFragment fragment);
}
