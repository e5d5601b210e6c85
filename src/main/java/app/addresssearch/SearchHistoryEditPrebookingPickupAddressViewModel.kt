/*
 * Edits the pickup of a placed prebooking: the title comes from the prebook pickup hint, the
 * viewed event is tracked through the base onResume, and selecting an address saves it to the
 * placed current booking, runs prebookingStore and closes the screen, in that order.
 */
package app.addresssearch

import app.R
import domain.usecase.analytics.Analytics
import android.app.Application
import app.booking.callbacks.FavouriteSaveAdapter
import app.booking.callbacks.TripSelectionCheckAdapter
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import analytics.events.PrebookUpdatePickupViewedEvent
import saveaddress.SavePlacedCurrentBookingPickupAddressUseCase
import app.locale.api.LocaleAwareApi as FetchAddressSuggestionsDetailsUseCase
import app.ui.common.trackAsync

/**
 * Allows to search for a prebooking pickup address.
 * After selecting an address, saves it and dismisses the search.
 */
class SearchHistoryEditPrebookingPickupAddressViewModel(
    application: Application,
    addressHelper: DefaultAddressAutoCompleteHelper,
    fetchDetailsUseCase: FetchAddressSuggestionsDetailsUseCase,
    onDismiss: () -> Any?,
    onResultSelected: TripSelectionCheckAdapter,
    onFavouriteSelected: FavouriteSaveAdapter,
    private val analyticsTracker: Analytics,
    private val historyUseCase: SavePlacedCurrentBookingPickupAddressUseCase,
    private val prebookingStore: suspend () -> Any?,
) : AddressSearchViewModel(application, addressHelper, fetchDetailsUseCase, onDismiss, onResultSelected, onFavouriteSelected) {

    override fun getScreenTitle(): String = string(R.string.searchAddress_prebookEditPickupField_hint)

    override suspend fun onSelection() {
        // The saved value is the address set by updateSelectedAddress, which may be null.
        historyUseCase.save(address)
        // prebookingStore is a suspend call, so requestDismiss waits until it has finished.
        prebookingStore.invoke()
        requestDismiss()
    }

    override fun configureAnalytics() {
        trackAsync(analyticsTracker, PrebookUpdatePickupViewedEvent)
    }

}
