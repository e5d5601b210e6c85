package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingViaAddressFragment;

/**
 * Declares one binding method taking a SearchHistoryEditPrebookingViaAddressFragment, for a
 * component to implement.
 */
public interface ViaAddressBinder {
	void bindPrebookingViaAddress(SearchHistoryEditPrebookingViaAddressFragment fragment);
}
