/*
 * Waits 350 ms, then fetches suggestions for the query; cancelling the job during the wait skips
 * the fetch.
 */
package app.address.search

import kotlinx.coroutines.delay

class FetchSuggestionsCoroutine(
    private val viewModel: DestinationViewModel,
    private val query: String
) {
    suspend fun invokeSuspend() {
        // Debounce typing before fetching suggestions
        delay(350)
        viewModel.fetchSuggestions(query, true, false)
    }
}
