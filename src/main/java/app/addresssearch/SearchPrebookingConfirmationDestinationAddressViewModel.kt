/*
 * Searches for a new destination for a booking that is already placed. The first three callbacks
 * go to AddressSearchViewModel, while the analytics, save use case and confirmation callback stay
 * here. On selection the chosen address is saved, the confirmation callback runs, and the screen
 * is dismissed, in that order.
 */
package app.addresssearch

import app.R
import android.app.Application
import analytics.events.PrebookUpdateDestinationViewedEvent
import domain.usecase.analytics.Analytics
import app.locale.api.LocaleAwareApi
import ui.StringResolver
import app.ui.common.trackAsync
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import saveaddress.SavePlacedCurrentBookingDestinationAddressUseCase

class SearchPrebookingConfirmationDestinationAddressViewModel(
    application: Application,
    addressHelper: DefaultAddressAutoCompleteHelper,
    localeApi: LocaleAwareApi,
    confirmOrDisplayHandler: () -> Any?,
    changeThirdHandler: ((navigation.NavigationParams.Result) -> Any?)?,
    favouriteAddAdapter: ((com.belronex.core.domain.model.favourites.DomainFavourite) -> Any?)?,
    private val analytics: Analytics,
    private val addressSelector: SavePlacedCurrentBookingDestinationAddressUseCase,
    private val confirmationFlow: () -> Any?,
) : AddressSearchViewModel(
    application,
    addressHelper,
    localeApi,
    confirmOrDisplayHandler,
    changeThirdHandler,
    favouriteAddAdapter
) {

    /**
     * The title is resolved from a string resource each time it is requested.
     */
    override fun getScreenTitle(): String = StringResolver.getString(this, R.string.search_destination_title)

    /**
     * Because onSelection is suspend, the save finishes before confirmationFlow runs; its result
     * is not inspected, so confirmation and dismissal follow every return of save.
     */
    override suspend fun onSelection() {
        addressSelector.save(address)
        confirmationFlow()
        requestDismiss()
    }

    /**
     * Sends the destination-update viewed event through trackAsync.
     */
    override fun configureAnalytics() {
        trackAsync(analytics, PrebookUpdateDestinationViewedEvent)
    }
}
