/*
 * Exposes BookingScreen.loadRoute as a suspending no-argument function value.
 */
package app.bindings

import app.navigation2.BookingScreen

class BalanceLookupFunctionRef(private val receiver: BookingScreen) : suspend () -> Unit {
    override suspend fun invoke() { receiver.loadRoute() }
}
