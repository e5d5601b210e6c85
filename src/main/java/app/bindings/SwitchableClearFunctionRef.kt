/*
 * Calls onPrevious on the BookingScreen when variant is 0, and onBackPressed for every other
 * value.
 */
package app.bindings

import app.navigation2.BookingScreen

class SwitchableClearFunctionRef(
    private val receiver: BookingScreen,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> receiver.onPrevious()

            else -> receiver.onBackPressed()
        }
    }
}
