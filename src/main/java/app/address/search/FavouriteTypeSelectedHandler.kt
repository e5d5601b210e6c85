/*
 * A callable bound to the destination view model that turns a chosen favourite type into a
 * create-favourite navigation request.
 */
package app.address.search

import navigation.NavigationParams
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.functions.Function1

internal class FavouriteTypeSelectedHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReference(arity, receiver, owner, name, signature, flags),
    Function1<DomainFavouriteType, Any?> {
    /**
     * Only the type travels in the params, and view model state is neither read nor changed.
     */
    override fun invoke(p0: DomainFavouriteType) {
        val viewModel = this.receiver as DestinationViewModel
        // onDismiss is the screen's create-favourite move, which takes the favourite's type.
        viewModel.onDismiss.invoke(NavigationParams.CreateFavourite(p0))
    }

}
