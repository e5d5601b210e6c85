package app.navigation

import com.belronex.passengerapp.R
import activitytracking.ActivityContextHolder
import androidx.navigation.fragment.NavHostFragment
import navigation.NavigationParams

class FinishableActivityView(
    private val contextProvider: ActivityContextHolder
) : FinishableView {

    /**
     * Returns null when there is no current activity or the container fragment is not a
     * NavHostFragment.
     */
    fun findNavController() =
        (contextProvider.getCurrentActivity()?.supportFragmentManager?.findFragmentById(R.id.fragment_container)
                as? NavHostFragment)?.navController

    /** Sets the flow's graph on the nav host (NavigationRunnable's kind 0); does nothing when no activity is current. */
    override suspend fun navigateTo(navigationParams: NavigationParams?) {
        contextProvider.getCurrentActivity()?.runOnUiThread(NavigationRunnable(this, 0))
    }

    override fun finish() {
        // No-op when no activity is current.
        contextProvider.getCurrentActivity()?.finish()
    }

}
