/*
 * Suspending callable that hands the chosen recent entry's address to the view model as its new
 * selected address.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteRecent

internal class RecentSelectedContinuation(
    private val viewModel: AddressSearchViewModel,
    private val recent: AddressAutoCompleteRecent,
) {

    suspend operator fun invoke() {
        val address = recent.recent.address
        viewModel.updateSelectedAddress(address)
    }
}
