/*
 * Exposes BookingScreen.loadFavourites as a suspending no-argument function returning Unit.
 */
package app.bindings

import app.navigation2.BookingScreen

class ExpenseLookupFunctionRef(private val receiver: BookingScreen) : suspend () -> Unit {
    override suspend fun invoke(): Unit = receiver.loadFavourites()
}
