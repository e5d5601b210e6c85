/*
 * Fetches full details for a suggestion by its id and, on success, makes the returned address the
 * view model's selection.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteSuggestion
import app.result.Result

internal class SuggestionSelectedContinuation(
    private val viewModel: AddressSearchViewModel,
    private val suggestion: AddressAutoCompleteSuggestion,
) {

    suspend operator fun invoke() {
        // On an error result nothing happens, so the previous selection stays in place.
        when (val result = viewModel.fetchAddressSuggestionsDetailsUseCase.fetchWithLocale(suggestion.id)) {
            is Result.Success -> {
                viewModel.updateSelectedAddress(result.data)
            }
            is Result.ErrorResult -> Unit
        }
    }
}
