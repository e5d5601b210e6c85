package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingPickupAddressFragment;

/**
 * Declares one binding method taking a SearchHistoryEditPrebookingPickupAddressFragment, for a
 * component to implement.
 */
public interface PrebookingPickupBinder {
	void bindPrebookingPickupAddress(SearchHistoryEditPrebookingPickupAddressFragment fragment);
}
