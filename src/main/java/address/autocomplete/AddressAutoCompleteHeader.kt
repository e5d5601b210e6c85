/*
 * Autocomplete header row that carries a header type; its id defaults to null.
 */
package address.autocomplete

data class AddressAutoCompleteHeader(
    override val id: String? = null,
    val type: AddressAutoCompleteHeaderType,
) : AddressAutoCompleteItem
