/*
 * Hands navigation requests to the current activity's UI thread, where a runnable acts on this
 * navigator. Each call does nothing when no activity is current. getNavController finds the
 * NavController through the nav host fragment in that activity's fragment manager.
 */
package app.navigation4

import activitytracking.ActivityContextHolder
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.session2.NavigateBackRunnable
import app.session2.NavigateHomeRunnable
import navigation.NavigationParams

class NavigatorImpl(
    val contextProvider: ActivityContextHolder,
) : Navigator {
    companion object {
        /**
         * The fragment id that getNavController looks up in the current activity's fragment
         * manager.
         */
        const val NAV_HOST_FRAGMENT_ID = 2131296359
    }

    override fun navigateBack() {
        contextProvider.getCurrentActivity()?.runOnUiThread { NavigateBackRunnable(this).run() }
    }

    fun getNavController(): NavController? {
        val fragmentContainerView = contextProvider.getCurrentActivity()
            ?.supportFragmentManager
            ?.findFragmentById(NAV_HOST_FRAGMENT_ID)
        // Gives null when no fragment has that id or the fragment is not a NavHostFragment.
        return (fragmentContainerView as? NavHostFragment)?.navController
    }

    override suspend fun navigateTo(params: NavigationParams?) {
        contextProvider.getCurrentActivity()?.runOnUiThread {
            NavigationRunnable(this, 0).run()
        }
    }

    override fun navigateToHome() {
        contextProvider.getCurrentActivity()?.runOnUiThread {
            NavigateHomeRunnable(this).run()
        }
    }

    override fun navigateToBookings() {
        contextProvider.getCurrentActivity()?.runOnUiThread {
            BackPressRunnable(this, 0).run()
        }
    }
}
