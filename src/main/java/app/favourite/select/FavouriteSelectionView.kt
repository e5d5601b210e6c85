/*
 * Navigation contract for picking a favourite: confirming a chosen type and address, closing the
 * screen, and showing an error.
 */
package app.favourite.select

import app.navigation2.ScreenHost
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

interface FavouriteSelectionView : ScreenHost {
    fun selectFavourite(type: DomainFavouriteType, address: DomainAddress)
    fun dismiss()
    fun showError()
}
