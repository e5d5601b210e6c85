/*
 * Pickup variant of the address search: the screen is titled with the pickup field hint, a
 * pickup-viewed event is tracked whenever the base onResume runs, and a selected address is saved
 * as the pickup of the current booking that has not been placed before the screen is dismissed.
 */
package app.addresssearch

import app.R
import domain.usecase.analytics.Analytics
import android.app.Application
import analytics.events2.DeliveryFormPickupViewedEvent
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import saveaddress.SaveNotPlacedCurrentBookingPickupAddressUseCase
import app.locale.api.LocaleAwareApi as FetchAddressSuggestionsDetailsUseCase
import app.ui.common.trackAsync

/**
 * Allows to search for a delivery pickup address.
 * Handles logic of applying selected address.
 */
class SearchDeliveryPickupAddressViewModel(
    application: Application,
    addressHelper: DefaultAddressAutoCompleteHelper,
    fetchDetailsUseCase: FetchAddressSuggestionsDetailsUseCase,
    onDismiss: () -> Any?,
    onResultSelected: ((navigation.NavigationParams.Result) -> Any?)?,
    onFavouriteSelected: ((com.belronex.core.domain.model.favourites.DomainFavourite) -> Any?)?,
    private val analyticsTracker: Analytics,
    private val pickupUseCase: SaveNotPlacedCurrentBookingPickupAddressUseCase,
) : AddressSearchViewModel(application, addressHelper, fetchDetailsUseCase, onDismiss, onResultSelected, onFavouriteSelected) {

    override fun getScreenTitle(): String = string(R.string.searchAddress_pickupField_hint)

    override suspend fun onSelection() {
        // The address may be null when a null selection was passed to updateSelectedAddress; it is
        // saved unchanged.
        pickupUseCase.save(address)
        // Called only after save returns, so the pickup is stored before the search closes.
        requestDismiss()
    }

    override fun configureAnalytics() {
        trackAsync(analyticsTracker, DeliveryFormPickupViewedEvent)
    }

}
