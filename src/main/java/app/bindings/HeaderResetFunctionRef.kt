/*
 * File-private Function0 forwarding each invocation to FavouritesScreen.refresh.
 */
package app.bindings

import app.navigation2.FavouritesScreen

private class HeaderResetFunctionRef(private val receiver: FavouritesScreen) : Function0<Unit> {
    override fun invoke() {
        receiver.refresh()
    }
}
