/*
 * Calls BookingScreen.onReady when variant is 0, and clearForm for every other variant value.
 */
package app.bindings

import app.navigation2.BookingScreen

class SwitchableCloseFunctionRef(
    private val receiver: BookingScreen,
    private val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> receiver.onReady()

            else -> receiver.clearForm()
        }
    }
}
