/*
 * Suspending callable that takes the suggestion's own address, with no further fetch, as the view
 * model's selected address.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteSuggestion

internal class SuggestionDetailsContinuation(
    private val viewModel: AddressSearchViewModel,
    private val suggestion: AddressAutoCompleteSuggestion,
) {

    suspend operator fun invoke() {
        val address = suggestion.address
        viewModel.updateSelectedAddress(address)
    }
}
