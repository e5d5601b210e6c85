package app.addresssearch;

import com.belronex.passengerapp.presentation.screens.addresssearch.AddressNoCoverageOnOfferErrorFragment;

/**
 * Declares one binding method taking an AddressNoCoverageOnOfferErrorFragment, for a component to
 * implement.
 */
public interface NoCoverageErrorBinder {
	void bindNoCoverageError(AddressNoCoverageOnOfferErrorFragment fragment);
}
