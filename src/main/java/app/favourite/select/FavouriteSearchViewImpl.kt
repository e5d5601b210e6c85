/*
 * Routes the favourite search screen's actions: searches and selections both go to the secondary
 * navigation launcher, dismiss finishes the activity, and navigateTo starts from the home node of
 * the search container's graph.
 */
package app.favourite.select

import app.R
import activitytracking.ActivityContextHolder
import androidx.navigation.fragment.NavHostFragment
import app.navigation3.SecondaryNavigationLauncher
import navigation.NavigationParams

class FavouriteSearchViewImpl(
    val contextProvider: ActivityContextHolder,
    private val handler: SecondaryNavigationLauncher
) : FavouriteSearchView {

    override suspend fun navigateTo(params: NavigationParams?) {
        val activity = contextProvider.getCurrentActivity()
        // Yields a null graph, and so no navigation, when there is no activity, the container
        // holds no NavHostFragment, or no graph is set.
        val graph = activity?.let({ currentActivity ->
            (currentActivity.supportFragmentManager.findFragmentById(R.id.container_favourite_search) as? NavHostFragment)?.navController
        })?.graph
        if(graph != null) {
            // findNode gives null when the graph lacks screen_home; NavigateWhenReady receives
            // that node as it is.
            val node = graph.findNode(R.id.screen_home)
            contextProvider.getCurrentActivity()?.runOnUiThread(NavigateWhenReady(this, node))
        }
    }

    override fun submitSearch(params: NavigationParams.SearchParams) {
        handler.open(params)
    }

    override fun submitSelection(params: NavigationParams.SelectionParams) {
        handler.open(params)
    }

    override fun dismiss() {
        val activity = contextProvider.getCurrentActivity() ?: return
        activity.finish()
    }
}
