package app.favourite.select

import app.R
import activitytracking.ActivityContextHolder
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.FavouriteRunnable
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import navigation.NavigationParams

class FavouriteEditViewImpl(
    private val contextProvider: ActivityContextHolder
) : FavouriteEditView {

    val navController: NavHostController?
        get() {
            val activity = contextProvider.getCurrentActivity()
            val navHostFragment = activity?.supportFragmentManager?.findFragmentById(R.id.container_favourite) as? NavHostFragment
            return navHostFragment?.navController
        }

    /**
     * Needs an attached favourite nav host; otherwise neither the navigation nor the selection
     * post happens.
     */
    override suspend fun navigateTo(params: NavigationParams?) {
        val graph = navController?.graph
        if(graph != null) {
            val node = graph.findNode(R.id.screen_favourite)
            val activity = contextProvider.getCurrentActivity()
            // Posted before any SelectionParams handling, and runOnUiThread keeps that order when
            // both are posted.
            activity?.runOnUiThread (NavigateWithFavouriteType(this, node, params))
            // Exhaustive on purpose: a new NavigationParams subtype fails to compile here until it
            // is handled.
            when(params) {
                is NavigationParams.BookingParams -> Unit
                NavigationParams.DismissParams -> Unit
                NavigationParams.DoneParams -> Unit
                is NavigationParams.DrawerParams -> Unit
                is NavigationParams.FavouriteParams -> Unit
                is NavigationParams.SearchParams -> Unit
                is NavigationParams.TrackingParams -> Unit
                is NavigationParams.SelectionParams -> {
                    // Only selection params carry a favourite to post back to this screen; every
                    // other type is ignored.
                    contextProvider.getCurrentActivity()?.runOnUiThread (PostFavourite(params.favourite, this))
                }
                null -> Unit
            }
        }
    }

    override fun selectFavourite(type: DomainFavouriteType, address: DomainAddress) {
        val activity = contextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(SelectFavouriteEditRunnable(type, address, this))
    }

    override fun changeType(type: DomainFavouriteType?) {
        val activity = contextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread (FavouriteRunnable(1, type, this))
    }

    override fun back() {
        // Back does not pop within the nav graph; it finishes the activity, just like dismiss.
        dismiss()
    }

    override fun dismiss() {
        val activity = contextProvider.getCurrentActivity() ?: return
        activity.finish()
    }

    override fun confirmDelete() {
        val activity = contextProvider.getCurrentActivity() ?: return
        // Delete confirmation is routed through a back-press style runnable.
        activity.runOnUiThread (BackPressRunnable(this, 0))
    }

    override fun showError() {
        val activity = contextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(ViewActionRunnable(this, 0))
    }
}
