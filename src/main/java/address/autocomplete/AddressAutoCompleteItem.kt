/*
 * Common type for every autocomplete row, whose only shared member is a nullable id.
 */
package address.autocomplete

interface AddressAutoCompleteItem {
    val id: String?
}
