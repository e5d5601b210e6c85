/*
 * Reloads suggestions for an empty query without showing loading, passing the stored force-refresh
 * flag through.
 */
package app.addresssearch

internal class RefreshSuggestionsContinuation(
    private val viewModel: AddressSearchViewModel,
    private val forceRefresh: Boolean,
) {

    suspend operator fun invoke() {
        val query = ""
        viewModel.refreshSuggestions(query, showLoading = false, forceRefresh)
    }
}
