package address.autocomplete

interface AddressAutoCompleteFetcher {
    /**
     * Suspends; refresh is passed through, and the result carries items with an optional source.
     */
    suspend fun fetchItems(query: String, refresh: Boolean): AddressAutoCompleteItems
}
