/*
 * Dispatches one Function0 to three targets by variant; the receiver must match the type its
 * variant casts to, or invoke throws ClassCastException.
 */
package app.bindings

import androidx.lifecycle.viewModelScope
import app.navigation2.FavouritesScreen
import app.navigation2.HomeScreen
import app.prebooking.EditPrebookingViewModel
import app.prebooking.FlightInfoUpdatedRefresh
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwitchableActionFunctionRef(
    private val receiver: Any,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> (receiver as FavouritesScreen).onCreate()

            // Variant 1 only launches the refresh on Dispatchers.IO in viewModelScope and returns
            // at once, without waiting for it.
            1 -> (receiver as EditPrebookingViewModel).viewModelScope.launch(Dispatchers.IO) {
                FlightInfoUpdatedRefresh(receiver).invoke()
            }

            else -> (receiver as HomeScreen).onExit()
        }
    }
}
