/*
 * Re-fetches suggestions for an empty query, and showLoading sets restartOnEmpty.
 */
package app.address.search

internal suspend fun refreshSuggestionsCoroutine(viewModel: DestinationViewModel, showLoading: Boolean) {
    viewModel.fetchSuggestions("", restartOnEmpty = showLoading, hideEmpty = false)
}
