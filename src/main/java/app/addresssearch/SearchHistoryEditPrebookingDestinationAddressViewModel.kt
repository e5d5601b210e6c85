/*
 * Edits the destination of a placed prebooking: the screen uses the prebook destination hint,
 * tracks its viewed event on resume, and on selection saves the address to the placed current
 * booking, runs prebookingStore and then dismisses. All three steps run in sequence inside
 * onSelection, which updateSelectedAddress calls after setting address.
 */
package app.addresssearch

import app.R
import domain.usecase.analytics.Analytics
import android.app.Application
import app.bindings.SwitchableSimpleAction
import app.booking.callbacks.TripSelectionAdapter
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import analytics.events.PrebookUpdateDestinationViewedEvent
import saveaddress.SavePlacedCurrentBookingDestinationAddressUseCase
import app.locale.api.LocaleAwareApi as FetchAddressSuggestionsDetailsUseCase
import app.ui.common.trackAsync

/**
 * Allows to search for a prebooking destination address.
 * After selecting an address, saves it and dismisses the search.
 */
class SearchHistoryEditPrebookingDestinationAddressViewModel(
    application: Application,
    addressHelper: DefaultAddressAutoCompleteHelper,
    fetchDetailsUseCase: FetchAddressSuggestionsDetailsUseCase,
    onDismiss: SwitchableSimpleAction,
    onResultSelected: TripSelectionAdapter,
    onFavouriteSelected: (com.belronex.core.domain.model.favourites.DomainFavourite) -> Any?,
    private val analyticsTracker: Analytics,
    private val historyUseCase: SavePlacedCurrentBookingDestinationAddressUseCase,
    private val prebookingStore: suspend () -> Any?,
) : AddressSearchViewModel(application, addressHelper, fetchDetailsUseCase, onDismiss, onResultSelected, onFavouriteSelected) {

    override fun getScreenTitle(): String = string(R.string.searchAddress_prebookEditDestinationField_hint)

    override suspend fun onSelection() {
        // address can be null here if updateSelectedAddress was given null; it reaches the use
        // case unchanged.
        historyUseCase.save(address)
        // Suspends until prebookingStore finishes, so dismissal happens only after it completes.
        prebookingStore.invoke()
        requestDismiss()
    }

    override fun configureAnalytics() {
        trackAsync(analyticsTracker, PrebookUpdateDestinationViewedEvent)
    }

}
