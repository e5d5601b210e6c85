package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressForOfferFragment;

/**
 * Binding call HiltAddressFragment makes on its component at first attach.
 */
public interface OfferAddressBinder {
	void bindOfferAddress(AddressForOfferFragment fragment);
}
