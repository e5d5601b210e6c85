/*
 * Carries out the favourite edit screen's navigation on whichever activity is current. Each call
 * looks the activity up again through the holder and returns quietly when there is none, and
 * navigation work goes through runOnUiThread, as lambdas or as runnable objects given this view.
 * The NavController is resolved afresh on every access from one of two NavHostFragment containers,
 * so the same class serves whichever favourite flow hosts it.
 */
package app.favourite.select

import app.R
import activitytracking.ActivityContextHolder
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import navigation.NavigationParams

class FavouriteEditViewImpl(
    private val contextProvider: ActivityContextHolder
) : FavouriteEditView {

    /**
     * Null when there is no activity or neither container holds a NavHostFragment; every navigate
     * call below then does nothing.
     */
    val navController: NavController?
        get() {
            val activity = contextProvider.getCurrentActivity()
            // The manage-favourites flow's host, or the add-favourite flow's.
            val navHostFragment = (activity?.supportFragmentManager?.findFragmentById(R.id.container_favourite)
                ?: activity?.supportFragmentManager?.findFragmentById(R.id.id_7f09004b)) as? NavHostFragment
            return navHostFragment?.navController
        }

    override suspend fun navigateTo(params: NavigationParams?) {
        // Nothing happens until the controller has a graph set.
        val graph = navController?.graph
        if(graph != null) {
            val activity = contextProvider.getCurrentActivity()
            // Opens the favourite screen, with a favouriteType argument only when params are
            // FavouriteTypeArgs. runOnUiThread runs at once on the UI thread and posts otherwise,
            // so either way this navigation runs before the PostFavourite step queued below for
            // selection params.
            activity?.runOnUiThread { navController?.navigate(R.id.screen_favourite, typeArguments((params as? NavigationParams.FavouriteTypeArgs)?.favouriteType)) }
            when(params) {
                is NavigationParams.BookingParams -> Unit
                NavigationParams.DismissParams -> Unit
                NavigationParams.DoneParams -> Unit
                is NavigationParams.DrawerParams -> Unit
                is NavigationParams.FavouriteParams -> Unit
                is NavigationParams.SearchParams -> Unit
                is NavigationParams.TrackingParams -> Unit
                is NavigationParams.SelectionParams -> {
                    contextProvider.getCurrentActivity()?.runOnUiThread (PostFavourite(params.favourite, this))
                }
                null -> Unit
            }
        }
    }

    override fun selectFavourite(type: DomainFavouriteType, address: DomainAddress) {
        val activity = contextProvider.getCurrentActivity() ?: return
        // The confirm step's action, under the id ManageFavouritesConfirmAction gives it.
        activity.runOnUiThread {
            navController?.navigate(R.id.id_7f090274, bundleOf("favouriteType" to type, "favouriteAddress" to address))
        }
    }

    override fun changeType(type: DomainFavouriteType?) {
        val activity = contextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(app.navigation.FavouriteRunnable(1, type, this))
    }

    override fun back() {
        // Back closes the whole activity rather than popping one destination.
        dismiss()
    }

    override fun dismiss() {
        val activity = contextProvider.getCurrentActivity() ?: return
        activity.finish()
    }

    override fun confirmDelete() {
        val activity = contextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread (BackPressRunnable(this, 0))
    }

    override fun showError() {
        val activity = contextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(ViewActionRunnable(this, 0))
    }

    override fun onBackFromAlreVel() {
        val activity = contextProvider.getCurrentActivity() ?: return
        // Pops down to addFavouriteDestination but keeps it, since inclusive is false, so it ends
        // on top; if it is not on the back stack nothing is popped.
        activity.runOnUiThread { navController?.popBackStack(R.id.addFavouriteDestination, false) }
    }

    override fun goToAlreVelAddress(type: DomainFavouriteType?) {
        val activity = contextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread { navController?.navigate(R.id.alreVelAddressFragment, typeArguments(type)) }
    }

    override fun onBackFromAlreVelAddress() {
        val activity = contextProvider.getCurrentActivity() ?: return
        // Pops only the top entry of the back stack.
        activity.runOnUiThread { navController?.popBackStack() }
    }

    /**
     * A null type gives no arguments bundle at all, not a bundle holding null; the key is the same
     * one selectFavourite uses.
     */
    private fun typeArguments(type: DomainFavouriteType?): Bundle? = type?.let { bundleOf("favouriteType" to it) }
}
