/*
 * Destination variant of the address search: it titles the screen with the destination field hint,
 * records a destination-viewed analytics event on each resume through the base class, and on
 * selection saves the chosen address to the current booking that has not been placed, then
 * dismisses.
 */
package app.addresssearch

import app.R
import domain.usecase.analytics.Analytics
import android.app.Application
import app.bindings.SwitchableBookingFunctionRef
import app.booking.callbacks.ChangeHandler
import app.booking.callbacks.FavouriteSaveHandler
import analytics.events2.DeliveryFormDestinationViewedEvent
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import saveaddress.SaveNotPlacedCurrentBookingDestinationAddressUseCase
import app.locale.api.LocaleAwareApi as FetchAddressSuggestionsDetailsUseCase
import app.ui.common.trackAsync

/**
 * Allows to search for a delivery destination address.
 * Handles logic of applying selected address.
 */
class SearchDeliveryDestinationAddressViewModel(
    application: Application,
    addressHelper: DefaultAddressAutoCompleteHelper,
    fetchDetailsUseCase: FetchAddressSuggestionsDetailsUseCase,
    onDismiss: SwitchableBookingFunctionRef,
    onResultSelected: ChangeHandler,
    onFavouriteSelected: FavouriteSaveHandler,
    private val analyticsTracker: Analytics,
    private val onSelectionUseCase: SaveNotPlacedCurrentBookingDestinationAddressUseCase,
) : AddressSearchViewModel(application, addressHelper, fetchDetailsUseCase, onDismiss, onResultSelected, onFavouriteSelected) {

    override fun getScreenTitle(): String = string(R.string.searchAddress_destinationField_hint)

    override suspend fun onSelection() {
        // address is null when updateSelectedAddress received null, and it is passed to the use
        // case as is.
        onSelectionUseCase.save(address)
        // Dismissal waits for save to return, so the booking holds the address before the screen
        // closes.
        requestDismiss()
    }

    override fun configureAnalytics() {
        trackAsync(analyticsTracker, DeliveryFormDestinationViewedEvent)
    }

}
