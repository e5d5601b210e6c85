package address.autocomplete

/**
 * The section an autocomplete header row opens.
 */
enum class AddressAutoCompleteHeaderType {
    FAVOURITES,
    RECENT_SEARCH,
    SUGGESTIONS,
}
