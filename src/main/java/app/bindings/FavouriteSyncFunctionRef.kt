/*
 * File-private suspending one-argument function passing the given NavigationParams unchanged to
 * BookingScreen.navigateTo.
 */
package app.bindings

import app.navigation2.BookingScreen
import navigation.NavigationParams

private class FavouriteSyncFunctionRef(private val receiver: BookingScreen) : suspend (NavigationParams) -> Unit {
    override suspend fun invoke(p1: NavigationParams) = receiver.navigateTo(p1)
}
