package app.bindings

import com.belronex.core.domain.model.favourites.DomainFavourite
import app.navigation2.FavouritesScreen

/**
 * Variant 0 ignores the argument; any other variant requires a DomainFavourite or the cast throws.
 */
private class SwitchableFavouriteFunctionRef(
    private val receiver: FavouritesScreen,
    private val variant: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> receiver.refreshList()

            else -> receiver.removeFavourite(p1 as DomainFavourite)
        }
    }
}
