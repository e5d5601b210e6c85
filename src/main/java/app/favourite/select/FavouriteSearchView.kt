/*
 * Navigation contract for the favourite search screen: submitting a search or a selection, and
 * closing it.
 */
package app.favourite.select

import app.navigation2.ScreenHost
import navigation.NavigationParams

interface FavouriteSearchView : ScreenHost {
    fun submitSearch(params: NavigationParams.SearchParams)
    fun submitSelection(params: NavigationParams.SelectionParams)
    fun dismiss()
}
