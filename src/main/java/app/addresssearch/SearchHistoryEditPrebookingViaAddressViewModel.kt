/*
 * Edits the via stop of a placed prebooking. On selection it saves the chosen address, using
 * editedAddressText as its description when that text is set. If the save returns Empty,
 * prebookingStore runs and the screen is dismissed; if it returns Failure, the screen stays open
 * and an error dialog event is posted whose callback dismisses the search. Title and analytics
 * follow the same pattern as the other search screens.
 */
package app.addresssearch

import app.R
import domain.usecase.analytics.Analytics
import android.app.Application
import app.booking.callbacks.TripClearAdapter
import app.dialog.events.GenericDialogErrorEvent
import app.core.Event
import helper.addressautocomplete.DefaultAddressAutoCompleteHelper
import analytics.events.PrebookUpdateViaViewedEvent
import app.result.Outcome
import saveaddress.SavePlacedCurrentBookingViaAddressUseCase
import app.locale.api.LocaleAwareApi as FetchAddressSuggestionsDetailsUseCase
import app.ui.common.trackAsync

/**
 * Allows to search for a prebooking via address.
 * After selecting an address, saves it and dismisses the search.
 */
class SearchHistoryEditPrebookingViaAddressViewModel(
    application: Application,
    addressHelper: DefaultAddressAutoCompleteHelper,
    fetchDetailsUseCase: FetchAddressSuggestionsDetailsUseCase,
    onDismiss: TripClearAdapter,
    onResultSelected: ((navigation.NavigationParams.Result) -> Any?)?,
    onFavouriteSelected: (com.belronex.core.domain.model.favourites.DomainFavourite) -> Any?,
    private val analyticsTracker: Analytics,
    private val viaUseCase: SavePlacedCurrentBookingViaAddressUseCase,
    private val prebookingStore: suspend () -> Any?,
) : AddressSearchViewModel(application, addressHelper, fetchDetailsUseCase, onDismiss, onResultSelected, onFavouriteSelected) {

    /**
     * Set from outside this class; when non-null it replaces the description at save time, but it
     * changes nothing while address is null.
     */
    var editedAddressText: String? = null

    override fun getScreenTitle(): String = string(R.string.searchAddress_prebookEditViaField_hint)

    override suspend fun onSelection() {
        // when an edited text is set, it replaces the description of the selected address
        val addressToSave = editedAddressText?.let { address?.copy(description = it) } ?: address

        // Empty is treated as success here: only that branch stores the prebooking and closes the
        // screen.
        when (val result = viaUseCase.save(addressToSave)) {
            is Outcome.Empty -> {
                prebookingStore.invoke()
                requestDismiss()
            }
            is Outcome.Failure -> messageEvents.postValue(Event(GenericDialogErrorEvent(DismissRequestReference(this))))
        }
    }

    /**
     * Callable object that forwards to requestDismiss on the given view model; it is handed to the
     * error dialog event so the dialog can close the search.
     */
    class DismissRequestReference(
        private val receiver: SearchHistoryEditPrebookingViaAddressViewModel,
    ) : () -> Unit {

        override fun invoke() {
            receiver.requestDismiss()
        }
    }

    override fun configureAnalytics() {
        // Runs from the base onResume, so the via-viewed event is tracked on every resume.
        trackAsync(analyticsTracker, PrebookUpdateViaViewedEvent)
    }

}
