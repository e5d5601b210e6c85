package address.autocomplete

import address.DomainAddressSource

/**
 * Items keep their list order; source is nullable and may be absent.
 */
data class AddressAutoCompleteItems(
    val items: List<AddressAutoCompleteItem>,
    val source: DomainAddressSource?,
)
