/*
 * Declares the one injection method that SearchPrebookingConfirmationViaHiltFragment calls on its
 * component for the via-address confirmation fragment.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationViaAddressFragment;

public interface SearchPrebookingViaAddressInjector  {
    void inject(SearchPrebookingConfirmationViaAddressFragment fragment);
}
