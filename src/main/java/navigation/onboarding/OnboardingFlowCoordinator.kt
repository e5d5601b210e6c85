package navigation.onboarding

import app.navigation2.ScreenHost

/**
 * Screen host that drives onboarding by asking which step is still outstanding.
 */
interface OnboardingFlowCoordinator : ScreenHost {
    suspend fun start()
    fun navigateNext()
    fun showLoading()

    /** A step is done: the coordinator shows the one still outstanding, or leaves onboarding. */
    suspend fun onStepCompleted()
}
