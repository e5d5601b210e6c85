/*
 * Exposes FavouritesScreen.loadCards as a suspending function, returning its result untyped as
 * Any?.
 */
package app.bindings

import app.navigation2.FavouritesScreen

class BookingLookupFunctionRef(private val receiver: FavouritesScreen) : suspend () -> Any? {
    override suspend fun invoke(): Any? = receiver.loadCards()
}
