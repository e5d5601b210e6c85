package app.favourites.ui

import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import app.navigation.history.HistoryCoordinator
import app.navigation2.HomeScreen
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.favourite.select.FavouriteEditView
import navigation.NavigationParams

class FavouritesListActionReference(
    arity: Int,
    owner: Any?,
    receiver: Class<*>,
    methodName: String,
    type: String,
    callCount: Int,
    val caseIndex: Int
) : FunctionReference(arity, owner, receiver, methodName, type, callCount), Function0<Any?> {

    /**
     * caseIndex picks both the receiver type and the action; a receiver of another type throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (caseIndex) {
        0 -> {
            (receiver as FavouritesListViewModel).run {
                // The add runs on the IO dispatcher and is not awaited, so the navigation below
                // can be sent before it finishes.
                viewModelScope.launch(Dispatchers.IO, block = onAddFavouriteSelectedBlock(this@run))
                // loadJob is cleared before sending the selection to favouriteLoader.
                loadJob = null
                // The loader is the list's navigator, whose changeType the built onAddFavouriteSelected calls.
                navigator.changeType(NavigationParams.FavouriteSelected(DomainFavouriteType.CUSTOM).favouriteType)
            }
            Unit
        }
        1 -> {
            (receiver as HomeScreen).onRefresh()
            Unit
        }
        2 -> {
            // A dismiss reference: MessageOffset (a chat offset) has no dismiss; the list's navigator has (a guess).
            (receiver as FavouriteEditView).dismiss()
            Unit
        }
        else -> {
            // The history coordinator's booking-load error is its onBookingLoadingFailed.
            (receiver as HistoryCoordinator).onBookingLoadingFailed()
            Unit
        }
    }
}
