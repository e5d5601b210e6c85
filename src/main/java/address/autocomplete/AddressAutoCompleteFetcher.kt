/*
 * Suspending contract that turns a query and a refresh flag into a Result of autocomplete items.
 */
package address.autocomplete

import app.result.Result

interface AddressAutoCompleteFetcher {
    suspend fun fetchItems(query: String, forceRefresh: Boolean): Result<AddressAutoCompleteItems>
}
