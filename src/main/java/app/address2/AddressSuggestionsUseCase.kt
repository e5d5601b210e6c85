/*
 * Contract for fetching address suggestions that match a query within a country, wrapped in a
 * success-or-error Result.
 */
package app.address2

import app.domain.address.DomainAddressSuggestionList
import app.result.Result

interface AddressSuggestionsUseCase {

    /**
     * Fetch Address Suggestions.
     *
     */
    suspend fun fetchAddressSuggestions(
        query: String,
        countryCode: String
    ): Result<DomainAddressSuggestionList>
}
