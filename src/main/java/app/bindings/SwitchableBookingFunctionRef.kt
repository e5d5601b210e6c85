/*
 * Picks the call by variant: 0 runs FavouritesScreen.onDelete, 1 runs BookingScreen.clearForm, and
 * any other value runs FavouritesScreen.onSelect; a mismatched receiver throws ClassCastException.
 */
package app.bindings

import app.navigation2.BookingScreen
import app.navigation2.FavouritesScreen

class SwitchableBookingFunctionRef(
    private val receiver: Any,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> (receiver as FavouritesScreen).onDelete()

            1 -> (receiver as BookingScreen).clearForm()

            else -> (receiver as FavouritesScreen).onSelect()
        }
    }
}
