package payment.dialog

import activitytracking.ActivityContextHolder
import androidx.lifecycle.F_2
import navigation.NavigationParams

class ActivityCloserImpl(private val contextProvider: ActivityContextHolder) : ActivityCloser {

    /**
     * Does nothing when no activity is tracked.
     */
    override fun close() {
        contextProvider.getCurrentActivity()?.finish()
    }

    /**
     * Silently skips navigation when there is no current activity or the nav controller has no
     * graph.
     */
    override suspend fun navigateTo(params: NavigationParams?) {
        val contextHolder = contextProvider
        val context = contextHolder.getCurrentActivity()
        val navController = context?.let { F_2.a(it, R.id.main_nav_host_fragment) }
        val navGraph = navController?.k()

        if (navGraph != null) {
            val destination = navGraph.b(2131755012)
            val currentContext = contextHolder.getCurrentActivity()
            // The activity is read again here, so a finish between the two reads drops the
            // navigation instead of failing.
            currentContext?.runOnUiThread(NavigationRunnable(0, this, destination))
        }
    }
}
