/*
 * File-private Function0 that forwards each invocation to BookingScreen.onAttach.
 */
package app.bindings

import app.navigation2.BookingScreen

private class FavouriteCleanupFunctionRef(private val receiver: BookingScreen) : Function0<Unit> {
    override fun invoke() {
        receiver.onAttach()
    }
}
