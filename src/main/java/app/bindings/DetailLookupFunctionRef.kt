/*
 * Exposes BookingScreen.loadCards as a suspending function returning its result as Any?.
 */
package app.bindings

import app.navigation2.BookingScreen

class DetailLookupFunctionRef(private val receiver: BookingScreen) : suspend () -> Any? {
    override suspend fun invoke(): Any? = receiver.loadCards()
}
