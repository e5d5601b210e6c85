/*
 * Resolves a tapped suggestion into a full address by its id, writes it to the selected field and
 * persists it. On failure it posts a generic error dialog event instead.
 */
package app.address.search

import app.core.Event
import app.result.Result
import address.autocomplete.AddressAutoCompleteSuggestion
import app.fields.CurrentLocationFieldType
import app.fields.SavedAddressFieldType
import app.dialog.events.GenericDialogErrorEvent

internal suspend fun suggestionSelectedCoroutine(viewModel: DestinationViewModel, selectedSuggestion: AddressAutoCompleteSuggestion) {
    // Any non-success result leads to the error event and leaves every field untouched.
    when (val result = viewModel.geoRepository.fetchWithLocale(selectedSuggestion.id)) {
        is Result.Success -> {
            with(viewModel) {
                // Pickup, destination or via is chosen exactly as in the coordinate path of the
                // selection handler.
                when (selectedFieldType) {
                    SavedAddressFieldType -> this.currentAddress.pickupAddress = result.data
                    CurrentLocationFieldType -> this.currentAddress.destinationAddress = result.data
                    else -> this.replaceViaAddress(result.data)
                }
                // Persisting happens only on success, after the field write.
                persistAddress()
            }
        }
        else -> {
            // Otherwise, notify of failure
            viewModel.messageEvents.postValue(Event(GenericDialogErrorEvent()))
        }
    }
}
