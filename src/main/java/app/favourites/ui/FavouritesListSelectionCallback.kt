/*
 * Routes a one-argument function reference by caseIndex: index 0 ignores p and sends a
 * home-favourite selection through FavouritesListViewModel's favouriteLoader, index 1 forwards p
 * to HomeScreen as a HomeEvent, and any other index runs HistoryCoordinator's suspending
 * loadSettings with p as its continuation.
 */
package app.favourites.ui

import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import app.navigation.history.HistoryCoordinator
import home.HomeEvent
import app.navigation2.HomeScreen
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.FunctionReference
import navigation.NavigationParams

class FavouritesListSelectionCallback(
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
                // Tracking, clearing loadJob and sending run in this order, so the selection is
                // tracked even if a later step throws.
                trackFavouriteSelected(DomainFavouriteType.HOME)
                loadJob = null
                favouriteLoader.send(NavigationParams.FavouriteSelected(DomainFavouriteType.HOME))
            }
            Unit
        }
        // A p that is not a HomeEvent throws ClassCastException before onEvent runs.
        1 -> {
            (receiver as HomeScreen).onEvent(p as HomeEvent)
            Unit
        }
        else -> {
            // p is the caller's continuation; the suspend call is made directly with it
            val loadSettings: suspend () -> Any? = (receiver as HistoryCoordinator)::loadSettings
            // Unlike the other cases, which return Unit, this returns loadSettings' result or the
            // suspension marker.
            @Suppress("UNCHECKED_CAST")
            loadSettings.startCoroutineUninterceptedOrReturn(p as Continuation<Any?>)
        }
    }
}
