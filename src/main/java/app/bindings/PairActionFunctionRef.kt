/*
 * Adapts FavouritesScreen.showMessage to a two-String Function2, passing both strings in the same
 * order.
 */
package app.bindings

import app.navigation2.FavouritesScreen

class PairActionFunctionRef(private val receiver: FavouritesScreen) : Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        receiver.showMessage(p1, p2)
    }
}
