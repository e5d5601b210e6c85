/*
 * File-private suspending function forwarding to BookingScreen.loadEvent and returning its result
 * as Any?.
 */
package app.bindings

import app.navigation2.BookingScreen

private class FavouriteLookupFunctionRef(private val receiver: BookingScreen) : suspend () -> Any? {
    override suspend fun invoke(): Any? = receiver.loadEvent()
}
