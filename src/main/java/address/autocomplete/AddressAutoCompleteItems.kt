/*
 * Pairs a list of autocomplete rows with an address source that may be null.
 */
package address.autocomplete

import app.domain.address.AddressSource

data class AddressAutoCompleteItems(
    val items: List<AddressAutoCompleteItem>,
    val source: AddressSource?,
)
