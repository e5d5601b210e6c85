/*
 * A function reference bound to a FavouritesListViewModel. When it is invoked, it tracks a WORK
 * favourite selection, clears the view model's load job and tells the navigator to change to the
 * type carried by a ClearWorkFavourite navigation parameter built for WORK.
 */
package app.favourites.ui

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import navigation.NavigationParams

class ClearWorkFavouriteFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The argument must be a Number, or the cast throws before anything is tracked. The call
     * always returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        (value as Number).toInt()
        // The bound receiver must be a FavouritesListViewModel, or this cast throws.
        val favouritesListViewModel = boundReceiver as FavouritesListViewModel
        val domainFavouriteType = DomainFavouriteType.WORK
        favouritesListViewModel.trackFavouriteSelected(domainFavouriteType)
        favouritesListViewModel.loadJob = null
        // The list's loader of the work favourite is its navigator's change of type (onAddSelected).
        favouritesListViewModel.navigator.changeType(NavigationParams.ClearWorkFavourite(domainFavouriteType).favouriteType)
        return Unit
    }
}
