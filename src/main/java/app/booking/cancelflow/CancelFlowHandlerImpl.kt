/*
 * Implements the cancel flow by closing the current activity along with the activities below it
 * that share its affinity, and by handing cancellation to an injected callable; navigation does
 * nothing.
 */
package app.booking.cancelflow

import android.app.Activity
import activitytracking.ActivityContextHolder
import app.di.module.SessionEventReference
import navigation.NavigationParams

class CancelFlowHandlerImpl constructor(
    private val activityProvider: ActivityContextHolder,
    private val cancelUseCase: SessionEventReference,
) : CancelFlowHandler {

    override suspend fun navigateTo(params: NavigationParams?) {}

    /**
     * On IllegalStateException the result is set to RESULT_CANCELED and finishing is tried again;
     * the activity is looked up anew each time, so a null lookup quietly skips that step.
     */
    override fun finishFlow() {
        try {
            activityProvider.getCurrentActivity()?.finishAffinity()
        } catch (e: IllegalStateException) {
            activityProvider.getCurrentActivity()?.setResult(Activity.RESULT_CANCELED)
            activityProvider.getCurrentActivity()?.finishAffinity()
        }
    }

    override suspend fun cancelBooking() {
        // Invoked with null, and any exception it throws reaches the caller.
        cancelUseCase(null)
    }
}
