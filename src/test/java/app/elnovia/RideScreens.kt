package app.elnovia

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage

/**
 * Ends the ride screens a test left open, as their destruction would: each open activity's and
 * fragment's view models are cleared, and a ride screen's `onCleared` cancels the polling loop its
 * view models share, which would otherwise stay active for the next test in the JVM.
 */
fun endRideScreens() {
    val monitor = ActivityLifecycleMonitorRegistry.getInstance()
    Stage.values().flatMap { monitor.getActivitiesInStage(it) }.filterIsInstance<FragmentActivity>().forEach { activity ->
        activity.supportFragmentManager.fragments.forEach(::clear)
        activity.viewModelStore.clear()
    }
}

private fun clear(fragment: Fragment) {
    if (!fragment.isAdded) return
    fragment.childFragmentManager.fragments.forEach(::clear)
    fragment.viewModelStore.clear()
}

/**
 * Lets the booking screen's start-screen step run to its end (four seconds after its map is drawn it looks at the
 * passenger's rides, then sets the screen up again), so that a ride the test places next is not opened by it too.
 * The clock moves on until the step's look has come back (its fetch keeps what it found), then the test waits for
 * the set-up that follows it: one made on this thread after the look was last seen missing (where the look was
 * back before the test asked, the look is all it waits for).
 */
fun startScreenStepRun(screen: com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity) {
    val fetch = screen.viewModel.fetchBookingsInProgress
    val found = fetch.javaClass.getDeclaredField("cachedResult").apply { isAccessible = true }
    var before: kotlinx.coroutines.Job? = null
    var missing = false
    com.belronex.passengerapp.presentation.screens.login.waitFor {
        found.get(fetch) ?: null.also {
            missing = true
            before = screen.viewModel.setupJob
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        }
    }
    if (missing) com.belronex.passengerapp.presentation.screens.login.waitFor { true.takeIf { screen.viewModel.setupJob !== before } }
}
