package app.favourite.select

import app.navigation2.ScreenHost
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/**
 * Screen host for editing a favourite; back and dismiss both close the screen.
 */
interface FavouriteEditView : ScreenHost {
    fun selectFavourite(type: DomainFavouriteType, address: DomainAddress)
    /**
     * Null is passed on as is.
     */
    fun changeType(type: DomainFavouriteType?)
    fun back()
    fun dismiss()
    fun confirmDelete()
    fun showError()
    /** Leaves the favourite edit screen for the list. */
    fun onBackFromAlreVel()
    /** Opens the address search of the favourite being edited, for its type. */
    fun goToAlreVelAddress(type: DomainFavouriteType?)
    /** Leaves that address search for the edit screen. */
    fun onBackFromAlreVelAddress()
}
