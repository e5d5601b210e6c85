/*
 * Carries out the favourite selection screen's navigation on the current activity, using the
 * NavHostFragment in R.id.container. Every method returns without effect when no activity is
 * current, and UI work goes through runOnUiThread, either as a lambda or as a runnable object
 * built around this view.
 */
package app.favourite.select

import app.R
import activitytracking.ActivityContextHolder
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.navigation.DialogRunnable
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import navigation.NavigationParams

class FavouriteSelectionViewImpl(
    private val contextProvider: ActivityContextHolder
) : FavouriteSelectionView {

    val navController: NavController?
        get() {
            val activity = contextProvider.getCurrentActivity()
            val navHostFragment = activity?.supportFragmentManager?.findFragmentById(R.id.container) as? NavHostFragment
            return navHostFragment?.navController
        }

    override suspend fun navigateTo(params: NavigationParams?) {
        val activity = contextProvider.getCurrentActivity() ?: return
        // The params, null included, are passed on to FavouriteNavigation unchanged; with no
        // activity they are dropped.
        activity.runOnUiThread(FavouriteNavigation(0, this, params))
    }

    override fun selectFavourite(type: DomainFavouriteType, address: DomainAddress) {
        val activity = contextProvider.getCurrentActivity() ?: return
        // Posted to the UI thread because callers may run off it, for example from the suspend
        // navigateTo path.
        // The confirm step, as the edit view's selection opens it.
        activity.runOnUiThread {
            navController?.navigate(R.id.id_7f090274, bundleOf("favouriteType" to type, "favouriteAddress" to address))
        }
    }

    override fun dismiss() {
        val activity = contextProvider.getCurrentActivity() ?: return
        // Dismissing finishes the whole activity instead of popping a destination.
        activity.finish()
    }

    override fun showError() {
        val activity = contextProvider.getCurrentActivity() ?: return
        // Errors are shown through DialogRunnable, built around this view.
        activity.runOnUiThread(DialogRunnable(this, 1))
    }
}
