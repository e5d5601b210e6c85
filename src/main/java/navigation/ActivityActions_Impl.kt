/*
 * Carries out PrebookingNavigator actions on whichever activity the context holder currently
 * returns, doing nothing when it returns null. Dialog, refresh, back and dismiss are posted with
 * runOnUiThread as runnables given this navigator and an integer, while finish() calls the
 * activity directly. navigateTo locates the NavHostFragment in nav_host_container, then posts a
 * NavigateRunnable with a node from its graph.
 */
package navigation

import activitytracking.ActivityContextHolder
import actions.BackRunnable
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import navigation.NavigationParams
import textfield.RefreshRunnable
import app.R

class ActivityActions_Impl(
    private val contextProvider: ActivityContextHolder
):PrebookingNavigator {

    override fun onDismiss() {
        contextProvider.getCurrentActivity()?.runOnUiThread(DismissRunnable(this, 0))
    }

    fun findNavController(): NavHostController? {
        // as? turns a missing fragment, or one that is not a NavHostFragment, into null instead of
        // throwing.
        val nhf = contextProvider.getCurrentActivity()?.supportFragmentManager?.findFragmentById(R.id.nav_host_container) as? NavHostFragment
        return nhf?.navController as NavHostController?
    }

    override suspend fun navigateTo(params: NavigationParams?) {
        // With no controller there is no graph, so navigateTo returns without posting anything.
        val graph = findNavController()?.graph ?: return
        // Always resolves the same fixed destination, independent of params
        var dest: NavDestination? = graph.findNode(2131755016)
        contextProvider.getCurrentActivity()?.runOnUiThread(NavigateRunnable(0, this, dest))
    }

    override fun finish() {
        contextProvider.getCurrentActivity()?.finish()
    }

    override fun onShowDialog() {
        contextProvider.getCurrentActivity()?.runOnUiThread(ShowDialogRunnable(this, 0))
    }

    override fun onRefresh() {
        contextProvider.getCurrentActivity()?.runOnUiThread(RefreshRunnable(this, 1))
    }

    override fun onBack() {
        contextProvider.getCurrentActivity()?.runOnUiThread(BackRunnable(this, 1))
    }
}
