/*
 * Picks by variant: 0 calls BookingScreen.onAction, 1 calls FavouriteSelectionView.showError, and
 * other values call BookingScreen.onClose; the receiver must suit the chosen branch's cast.
 */
package app.bindings

import app.navigation2.BookingScreen
import app.favourite.select.FavouriteSelectionView

class SwitchableSyncFunctionRef(
    private val receiver: Any,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> (receiver as BookingScreen).onAction()

            1 -> (receiver as FavouriteSelectionView).showError()

            else -> (receiver as BookingScreen).onClose()
        }
    }
}
