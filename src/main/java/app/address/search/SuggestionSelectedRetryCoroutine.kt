/*
 * Persists the current address, which has already been updated by the caller before this runs.
 */
package app.address.search

internal suspend fun suggestionSelectedRetryCoroutine(viewModel: DestinationViewModel) {
    viewModel.persistAddress()
}
