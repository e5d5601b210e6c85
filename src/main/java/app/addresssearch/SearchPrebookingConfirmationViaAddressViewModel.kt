/*
 * Searches for a via address on a placed booking. Unlike the pickup and destination screens, the
 * typed search text can replace the address description before saving, and the save outcome
 * decides the next step: on Empty the flow confirms and dismisses, and on Failure an error dialog
 * is posted whose action dismisses the screen.
 */
package app.addresssearch

import app.R
import android.app.Application
import analytics.events.PrebookUpdateViaViewedEvent
import domain.usecase.analytics.Analytics
import app.core.Event
import app.dialog.events.GenericDialogErrorEvent
import app.locale.api.LocaleAwareApi
import ui.StringResolver
import app.ui.common.trackAsync
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import saveaddress.SavePlacedCurrentBookingViaAddressUseCase
import app.result.Outcome

class SearchPrebookingConfirmationViaAddressViewModel(
    application: Application,
    addressHelper: DefaultAddressAutoCompleteHelper,
    localeApi: LocaleAwareApi,
    switchableSyncFunctionRef: () -> Any?,
    paymentMethodAdapter: ((navigation.NavigationParams.Result) -> Any?)?,
    favouriteSyncAdapter: ((com.belronex.core.domain.model.favourites.DomainFavourite) -> Any?)?,
    private val analytics: Analytics,
    private val addressSelector: SavePlacedCurrentBookingViaAddressUseCase,
    private val confirmationFlow: () -> Any?,
) : AddressSearchViewModel(
    application,
    addressHelper,
    localeApi,
    switchableSyncFunctionRef,
    paymentMethodAdapter,
    favouriteSyncAdapter,
) {
    /**
     * Set from outside the class; while null, the selected address is saved with its own
     * description.
     */
    var searchText: String? = null

    override fun getScreenTitle(): String = StringResolver.getString(this, R.string.search_via_title)

    override suspend fun onSelection() {
        // This local shadows the inherited address. Example: searchText "Main St" with a selected
        // address gives a copy whose description is "Main St"; with no selected address both sides
        // are null, so null is saved.
        val address = searchText?.let {
            address?.copy(description = it)
        } ?: address

        // Both Outcome cases are handled here: Empty confirms and dismisses, while Failure
        // dismisses only after the dialog invokes requestDismiss.
        when (val outcome = addressSelector.save(address)) {
            is Outcome.Empty -> {
                confirmationFlow()
                requestDismiss()
            }

            is Outcome.Failure -> messageEvents.postValue(
                Event(
                    GenericDialogErrorEvent(
                        ::requestDismiss,
                    )
                )
            )
        }
    }

    /**
     * Sends the via-update viewed event through trackAsync.
     */
    override fun configureAnalytics() {
        trackAsync(analytics, PrebookUpdateViaViewedEvent)
    }
}
