package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryPickupAddressFragment;

/**
 * Declares one binding method taking a SearchDeliveryPickupAddressFragment, for a component to
 * implement.
 */
public interface PickupAddressBinder {
	void bindDeliveryPickupAddress(SearchDeliveryPickupAddressFragment fragment);
}
