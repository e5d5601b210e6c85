/*
 * Drives onboarding. Each time a screen is requested, it shows the loading screen, asks the use
 * case for the next outstanding requirement, and opens that step's screen. Once nothing is
 * outstanding, it invokes the SessionStateReference with null instead. Screen changes run through
 * the current activity's runOnUiThread and are skipped when there is no current activity.
 */
package navigation.onboarding

import androidx.navigation.NavController
import androidx.navigation.Navigation
import activitytracking.ActivityContextHolder
import app.di.module.SessionStateReference
import app.navigation2.FlowNavigator
import com.belronex.passengerapp.R
import navigation.NavigationParams
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import onboarding2.GetNextOnboardingStepUseCaseImpl
import requirements.state.OnboardingRequirement

class OnboardingFlowCoordinatorImpl(
    val activityProvider: ActivityContextHolder,
    private val statusSource: GetNextOnboardingStepUseCaseImpl,
    private val navigator: FlowNavigator,
    private val errorHandler: SessionStateReference
) : OnboardingFlowCoordinator {

    private fun findNavController(): NavController? =
        activityProvider.getCurrentActivity()
            ?.let { Navigation.findNavController(it, R.id.nav_host) }

    /**
     * Loading is shown before the suspending getNextStep call, so progress is visible while the
     * lookup runs. Both UI actions go through runOnUiThread from the same caller, so the loading
     * screen comes before the step screen.
     */
    override suspend fun navigateTo(params: NavigationParams?) {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            showLoading()
        }

        // The Complete branch calls the SessionStateReference directly, not on the UI thread.
        when (statusSource.getNextStep()) {
            is OnboardingRequirement.RequiresName -> {
                activityProvider.getCurrentActivity()?.runOnUiThread {
                    navigator.showNameScreen().invoke()
                }
            }

            is OnboardingRequirement.RequiresPaymentMethod -> {
                activityProvider.getCurrentActivity()?.runOnUiThread {
                    navigator.showPaymentScreen().invoke()
                }
            }

            is OnboardingRequirement.RequiresTermsAndConditions -> {
                activityProvider.getCurrentActivity()?.runOnUiThread {
                    navigator.showTermsAndConditions().invoke()
                }
            }

            is OnboardingRequirement.RequiresPermissions -> {
                activityProvider.getCurrentActivity()?.runOnUiThread {
                    navigator.showPermissionsScreen().invoke()
                }
            }

            is OnboardingRequirement.Complete -> errorHandler.invoke(null)
        }
    }

    override suspend fun start() {
        navigateTo(null)
    }

    /**
     * A step that is done hands on whatever becomes of its own screen: the loading screen that
     * navigateTo shows replaces the step, which ends the step's scope while the next step (or the
     * launcher's route) is still being asked for.
     */
    override suspend fun onStepCompleted() {
        // NonCancellable lets the lookup and the next navigation finish even though the caller's
        // scope is cancelled.
        withContext(NonCancellable) { navigateTo(null) }
    }

    /**
     * Leaves onboarding by launching the Home flow with no parameters.
     */
    override fun navigateNext() {
        navigator.launchFlow(
            flow = app.core.AppFlows.Home,
            null
        )
    }

    /**
     * The loading screen shown here is the navigator's challenge screen.
     */
    override fun showLoading() {
        activityProvider.getCurrentActivity()?.runOnUiThread {
            navigator.showChallenge().invoke()
        }
    }
}
