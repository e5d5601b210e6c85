/*
 * File-private Function0 that forwards each invocation to BookingScreen.onSelect.
 */
package app.bindings

import app.navigation2.BookingScreen

private class FavouriteRefreshFunctionRef(private val receiver: BookingScreen) : Function0<Unit> {
    override fun invoke() {
        receiver.onSelect()
    }
}
