package payment.dialog

import activitytracking.ActivityContextHolder
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.belronex.passengerapp.R
import navigation.NavigationParams

class ActivityCloserImpl(private val contextProvider: ActivityContextHolder) : ActivityCloser {

    /**
     * Does nothing when no activity is tracked.
     */
    override fun close() {
        contextProvider.getCurrentActivity()?.finish()
    }

    /**
     * Silently skips navigation when there is no current activity.
     */
    override suspend fun navigateTo(params: NavigationParams?) {
        val contextHolder = contextProvider
        val navController = currentNavController()
        val navGraph = navController?.navInflater

        if (navGraph != null) {
            val destination = navGraph.inflate(2131755012)
            val currentContext = contextHolder.getCurrentActivity()
            // The activity is read again here, so a finish between the two reads drops the
            // navigation instead of failing.
            currentContext?.runOnUiThread(NavigationRunnable(0, this, destination))
        }
    }

    /** The nav controller of the current activity's main nav host, or null without one. */
    fun currentNavController(): NavController? =
        (contextProvider.getCurrentActivity()?.supportFragmentManager?.findFragmentById(R.id.main_nav_host_fragment) as? NavHostFragment)?.navController
}
