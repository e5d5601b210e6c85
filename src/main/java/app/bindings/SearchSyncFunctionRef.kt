/*
 * File-private suspending adapter that forwards each NavigationParams value unchanged to
 * FavouriteSearchView.navigateTo.
 */
package app.bindings

import app.favourite.select.FavouriteSearchView
import navigation.NavigationParams

private class SearchSyncFunctionRef(private val receiver: FavouriteSearchView) : suspend (NavigationParams) -> Unit {
    override suspend fun invoke(p1: NavigationParams) = receiver.navigateTo(p1)
}
