/*
 * Applies a tapped autocomplete item, given by id, to whichever address field is selected in the
 * view model. Suggestions that already carry coordinates are written straight in and then
 * persisted on IO. Suggestions without coordinates are resolved by a cancellable secondary job.
 * Favourites and recents are written at once, tracked in the background, and finished through
 * changeFieldType(null) and completeSelection().
 */
package app.address.search

import androidx.lifecycle.viewModelScope
import address.autocomplete.AddressAutoCompleteFavourite
import address.autocomplete.AddressAutoCompleteRecent
import address.autocomplete.AddressAutoCompleteSuggestion
import app.fields.CurrentLocationFieldType
import app.fields.SavedAddressFieldType
import app.fields.ViaFieldType
import com.belronex.core.domain.model.address.DomainAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1

internal class AddressSelectedHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {
    /**
     * Only the id arrives here, and findSuggestionById supplies the item. A null result ends the
     * call with no change.
     */
    override fun invoke(p0: String) {
        val viewModel = this.receiver as DestinationViewModel

        // Find matches by item's ID
        val item = viewModel.findSuggestionById(p0)

        // Allow continue if item found
        item?.also {

            // Check suggestion is an address
            if (it is AddressAutoCompleteSuggestion) {

                // Cancel secondary job
                viewModel.secondaryJob?.cancel()

                // Address already has coordinates?
                if (it.address.coordinates != null) {

                    // Find active suggestion by item's id
                    val matchingSuggestion =
                        viewModel.suggestions.firstOrNull { suggestion -> suggestion.id == it.id }

                    // Allow continue if match found
                    matchingSuggestion?.also { _ ->

                        // Update selected address
                        with(viewModel) {
                            // Reached only when the id is also present in viewModel.suggestions.
                            // SavedAddressFieldType takes the pickup, CurrentLocationFieldType the
                            // destination, and any other type goes to replaceViaAddress.
                            when (selectedFieldType) {
                                SavedAddressFieldType -> this.currentAddress.pickupAddress = it.address
                                CurrentLocationFieldType -> this.currentAddress.destinationAddress = it.address
                                else -> replaceViaAddress(it.address)
                            }
                            // This launch is not stored in secondaryJob, so later taps do not
                            // cancel it.
                            viewModel.viewModelScope.launch(Dispatchers.IO) {
                                suggestionSelectedRetryCoroutine(this@with)
                            }
                        }

                    }

                } else {

                    // Update selected address using secondary job
                    viewModel.secondaryJob = viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Stored so that a later tap can cancel it before the fetched address is
                        // written back.
                        suggestionSelectedCoroutine(viewModel, it)
                    }

                }

            } else {

                // Favourites and recents cancel the secondary job, so a pending suggestion
                // fetch does not overwrite the address they set.
                viewModel.secondaryJob?.cancel()
                if (it is AddressAutoCompleteFavourite) {

                    // Track event
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        // Tracking is fire-and-forget and is not awaited before the address is
                        // applied.
                        favouriteSelectedCoroutine(it, viewModel)
                    }

                    // Update selected address
                    with(viewModel) {
                        // Unlike the suggestion path, vias use updateViaAddress here. An unmatched
                        // field type stores no address and only switches the selection to
                        // SavedAddressFieldType.
                        when (selectedFieldType) {
                            SavedAddressFieldType -> this.currentAddress.pickupAddress = it.favourite.address
                            CurrentLocationFieldType -> this.currentAddress.destinationAddress = it.favourite.address
                            is ViaFieldType -> updateViaAddress(this, it.favourite.address)
                            else -> this.selectedFieldType = SavedAddressFieldType
                        }
                        // These two calls run for every field type, including the fallback where
                        // nothing was stored.
                        changeFieldType(null)
                        completeSelection()
                   }
                } else if (it is AddressAutoCompleteRecent) {

                    // Track event
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        recentSelectedCoroutine(viewModel)
                    }

                    // Update selected address
                    with(viewModel) {
                        // Same mapping as favourites, using the recent's address.
                        when (selectedFieldType) {
                            SavedAddressFieldType -> this.currentAddress.pickupAddress = it.recent.address
                            CurrentLocationFieldType -> this.currentAddress.destinationAddress = it.recent.address
                            is ViaFieldType -> updateViaAddress(this, it.recent.address)
                            else -> this.selectedFieldType = SavedAddressFieldType
                        }
                        changeFieldType(null)
                        completeSelection()
                   }
                }
            }
        }
    }

    /**
     * Replaces the selected via entry's address but keeps its id, then rebuilds waypoints from all
     * entries and drops null addresses. Example: entries [(a, X), (b, null), (c, Z)] with index 1
     * and address Y give [X, Y, Z].
     */
    private fun updateViaAddress(viewModel: DestinationViewModel, address: DomainAddress) {
        val selectedViaIndex = viewModel.indexOfSelectedEntry()
        // A null index means no via entry is selected, so nothing changes.
        if (selectedViaIndex != null) {
            with(viewModel.viaEntries) {
                val (id, _) = this[selectedViaIndex]
                this[selectedViaIndex] = Pair(id, address)
                viewModel.currentAddress.waypoints =
                    ArrayList(this.mapNotNull { entry -> entry.second })
            }
        }
    }
}
