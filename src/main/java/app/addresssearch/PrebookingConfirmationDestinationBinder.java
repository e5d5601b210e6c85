package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchPrebookingConfirmationDestinationAddressFragment;

/**
 * Declares one binding method taking a SearchPrebookingConfirmationDestinationAddressFragment, for
 * a component to implement.
 */
public interface PrebookingConfirmationDestinationBinder {
	void bindConfirmationDestinationAddress(SearchPrebookingConfirmationDestinationAddressFragment fragment);
}
