/*
 * Declares one binding method taking a SearchDeliveryDestinationAddressFragment, for a component
 * to implement.
 */
package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.SearchDeliveryDestinationAddressFragment;

public interface DestinationAddressBinder {
	void bindDeliveryDestinationAddress(SearchDeliveryDestinationAddressFragment fragment);
}
