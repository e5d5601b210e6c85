package app.addresssearch

import app.R
import android.app.Application
import analytics.events.PrebookUpdateDestinationViewedEvent
import domain.usecase.analytics.Analytics
import app.bindings.SwitchableRefreshFunctionRef
import app.booking.callbacks.ChangeThirdHandler
import app.booking.callbacks.ConfirmOrDisplayHandler
import app.booking.callbacks.FavouriteAddAdapter
import app.locale.api.LocaleAwareApi
import ui.StringResolver
import app.ui.common.trackAsync
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import saveaddress.SavePlacedCurrentBookingDestinationAddressUseCase

/**
 * Destination address picker opened from the prebooking confirmation screen; the parent supplies
 * search and favourites, this class only supplies the title, analytics and what happens after a
 * pick.
 */
class SearchPrebookingConfirmationDestinationAddressViewModel(
    application: Application,
    addressHelper: DefaultAddressAutoCompleteHelper,
    localeApi: LocaleAwareApi,
    confirmOrDisplayHandler: ConfirmOrDisplayHandler,
    changeThirdHandler: ChangeThirdHandler,
    favouriteAddAdapter: FavouriteAddAdapter,
    private val analytics: Analytics,
    private val addressSelector: SavePlacedCurrentBookingDestinationAddressUseCase,
    private val confirmationFlow: SwitchableRefreshFunctionRef,
) : SearchAddressViewModel(
    application,
    addressHelper,
    localeApi,
    confirmOrDisplayHandler,
    changeThirdHandler,
    favouriteAddAdapter
) {

    override fun getScreenTitle(): String = StringResolver.getString(this, R.string.search_destination_title)

    /**
     * The address is saved before confirmationFlow runs, so the refreshed confirmation reads the
     * new destination; dismissing last keeps this screen open until both steps finish.
     */
    override suspend fun onSelection() {
        addressSelector.save(selectedAddress)
        confirmationFlow()
        requestDismiss()
    }

    /**
     * Records the destination-update view event for the prebooking flow.
     */
    override fun configureAnalytics() {
        trackAsync(analytics, PrebookUpdateDestinationViewedEvent)
    }
}
