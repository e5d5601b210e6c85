/*
 * Routes a one-argument function reference by caseIndex, fixed at construction: index 0 reads p as
 * an Int position on FavouritesListViewModel, and any other index reads p as a continuation and
 * runs HomeScreen's suspending loadBanners with it.
 */
package app.favourites.ui

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import app.navigation2.HomeScreen
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReference

class FavouritesListIndexCallback(
    arity: Int,
    owner: Any?,
    receiver: Class<*>,
    methodName: String,
    type: String,
    callCount: Int,
    val caseIndex: Int
) : FunctionReference(arity, owner, receiver, methodName, type, callCount), Function1<Any, Any?> {

    override fun invoke(p: Any): Any? = when (caseIndex) {
        0 -> {
            (receiver as FavouritesListViewModel).run {
                trackFavouriteSelected(DomainFavouriteType.CUSTOM)
                // A p that is not an Int throws ClassCastException here, after the custom
                // selection has already been tracked.
                requestDeleteAt((p as Int))
            }
            Unit
        }
        else -> {
            // p is the caller's continuation; the suspend call is made directly with it
            val loadBanners: suspend () -> Any? = (receiver as HomeScreen)::loadBanners
            // Returns loadBanners' value or the suspension marker, which the caller must pass on.
            @Suppress("UNCHECKED_CAST")
            loadBanners.startCoroutineUninterceptedOrReturn(p as Continuation<Any?>)
        }
    }
}
