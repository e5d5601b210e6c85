package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationPickupAddressFragment;

/**
 * Declares one binding method taking a SearchPrebookingConfirmationPickupAddressFragment, for a
 * component to implement.
 */
public interface PrebookingConfirmationPickupBinder {
	void bindConfirmationPickupAddress(SearchPrebookingConfirmationPickupAddressFragment fragment);
}
