/*
 * Serves as a no-argument callback whose kind selects both the action and the type the receiver is
 * cast to; a receiver of another type throws ClassCastException. Kinds 1 to 3 forward to one
 * view-model method each, and any value outside 0 to 3 calls showPicker on a BookingScreen.
 */
package linksignup

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import app.navigation2.BookingScreen
import app.prebooking.EditPrebookingViewModel
import app.challenge.ChallengeViewModelBase
import kotlinx.coroutines.flow.update

class LinkSignupDispatcher(
    private val kind: Int,
    private val receiver: Any
): Function0<Unit> { override fun invoke() {
    when (kind) {
        0 -> {
            receiver as CacheManager
            receiver.stateHolder.update {
                it.copy(isChecked = !it.isChecked)
            }
            // Kind 0 toggles isChecked; started makes notifyChanged fire only on the first switch
            // to checked, never on later re-checks.
            if (receiver.stateHolder.value.isChecked && !receiver.started) {
                receiver.started = true
                receiver.listener.notifyChanged()
            }
        }
        1 -> (receiver as FavouritesListViewModel).onStop()
        2 -> (receiver as ChallengeViewModelBase).onDismiss()
        3 -> (receiver as EditPrebookingViewModel).onStop()
        else -> (receiver as BookingScreen).showPicker()
    }
}
}
