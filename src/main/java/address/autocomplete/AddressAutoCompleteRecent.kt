/*
 * Autocomplete row that wraps a recent entry under a required, non-null id.
 */
package address.autocomplete

import app.recents.DomainRecent

data class AddressAutoCompleteRecent(
    override val id: String,
    val recent: DomainRecent,
) : AddressAutoCompleteItem
