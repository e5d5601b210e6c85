/*
 * Searches for a new pickup address on a placed booking, following the same save, confirm and
 * dismiss steps as the destination screen but with the pickup save use case, title and viewed
 * event. Three callbacks pass to AddressSearchViewModel; the rest are kept privately.
 */
package app.addresssearch

import app.R
import android.app.Application
import analytics.events.PrebookUpdatePickupViewedEvent
import domain.usecase.analytics.Analytics
import app.locale.api.LocaleAwareApi
import ui.StringResolver
import app.ui.common.trackAsync
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import saveaddress.SavePlacedCurrentBookingPickupAddressUseCase

class SearchPrebookingConfirmationPickupAddressViewModel(
    application: Application,
    addressHelper: DefaultAddressAutoCompleteHelper,
    localeApi: LocaleAwareApi,
    viewModelActionRef: () -> Any?,
    paymentCardSelectAdapter: ((navigation.NavigationParams.Result) -> Any?)?,
    favouriteRemoveAdapter: ((com.belronex.core.domain.model.favourites.DomainFavourite) -> Any?)?,
    private val analytics: Analytics,
    private val addressSelector: SavePlacedCurrentBookingPickupAddressUseCase,
    private val confirmationFlow: () -> Any?
) : AddressSearchViewModel(
    application,
    addressHelper,
    localeApi,
    viewModelActionRef,
    paymentCardSelectAdapter,
    favouriteRemoveAdapter,
) {

    /**
     * Pickup title from resources, computed on each call.
     */
    override fun getScreenTitle(): String = StringResolver.getString(this, R.string.search_pickup_title)

    /**
     * The save returns before the confirmation callback is invoked, and requestDismiss closes the
     * screen last.
     */
    override suspend fun onSelection() {
        addressSelector.save(address)
        confirmationFlow()
        requestDismiss()
    }

    /**
     * Records the pickup-update viewed event asynchronously.
     */
    override fun configureAnalytics() {
        trackAsync(analytics, PrebookUpdatePickupViewedEvent)
    }
}
