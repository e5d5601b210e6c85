/*
 * Adapts BookingScreen.showMessage to a two-String Function2, passing both strings in the same
 * order.
 */
package app.bindings

import app.navigation2.BookingScreen

class PairUpdateFunctionRef(private val receiver: BookingScreen) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        receiver.showMessage(p1, p2)
    }
}
