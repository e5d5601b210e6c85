/*
 * A single function-reference class whose invoke dispatches on kind. Kind 0 treats the argument as
 * a list position: it tracks a WORK selection on the bound FavouritesListViewModel and requests
 * deletion at that position. Kind 1 shows pricing details on a bound HistoryCoordinator. Any other
 * kind maps a CalendarEvent through the coordinator and returns the result.
 */
package app.favourites.ui

import app.navigation.history.HistoryCoordinator
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import calendar.CalendarEvent
import kotlin.jvm.internal.FunctionReferenceImpl

// kind selects which of the function references sharing this class is invoked
class FavouritesListFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * The bound receiver and the argument must match the kind, or a cast throws.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val position = (value as Number).toInt()
                val favouritesListViewModel = boundReceiver as FavouritesListViewModel
                favouritesListViewModel.trackFavouriteSelected(DomainFavouriteType.WORK)
                favouritesListViewModel.requestDeleteAt(position)
                return Unit
            }

            1 -> {
                val pricing = value as DomainBookingPricing
                (boundReceiver as HistoryCoordinator).showPricingDetails(pricing)
                return Unit
            }

            else -> {
                // Reached for every kind except 0 and 1, for example 2 or -1.
                val historyEvent = value as CalendarEvent
                return (boundReceiver as HistoryCoordinator).mapEventToResult(historyEvent)
            }
        }
    }
}
