/*
 * Injection entry point that the fragment base class casts its generated component to when
 * attaching.
 */
package app.presentation.tip;

import com.belronex.passengerapp.presentation.screens.dalleLorTrip.DalleLorTripFragment;

public interface DalleLorTripFragmentInjector {
     void inject(DalleLorTripFragment fragment);
}
