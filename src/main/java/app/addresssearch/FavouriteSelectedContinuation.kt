/*
 * Suspending callable that hands the chosen favourite's stored address to the view model as its
 * new selected address.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteFavourite

internal class FavouriteSelectedContinuation(
    private val viewModel: AddressSearchViewModel,
    private val favourite: AddressAutoCompleteFavourite,
) {

    suspend operator fun invoke() {
        val address = favourite.favourite.address
        viewModel.updateSelectedAddress(address)
    }
}
