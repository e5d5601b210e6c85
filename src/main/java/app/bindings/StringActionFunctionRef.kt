/*
 * Adapts BookingScreen.setCountry into a one-String function value, forwarding the argument
 * unchanged.
 */
package app.bindings

import app.navigation2.BookingScreen

class StringActionFunctionRef(private val receiver: BookingScreen) : (String) -> Unit {
    override fun invoke(p1: String) {
        receiver.setCountry(p1)
    }
}
