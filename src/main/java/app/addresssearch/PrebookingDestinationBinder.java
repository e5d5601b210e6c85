package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchHistoryEditPrebookingDestinationAddressFragment;

/**
 * Declares one binding method taking a SearchHistoryEditPrebookingDestinationAddressFragment, for
 * a component to implement.
 */
public interface PrebookingDestinationBinder {
	void bindPrebookingDestinationAddress(SearchHistoryEditPrebookingDestinationAddressFragment fragment);
}
