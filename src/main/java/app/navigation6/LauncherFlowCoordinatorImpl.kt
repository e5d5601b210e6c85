package app.navigation6

import activitytracking.ActivityContextHolder
import androidx.lifecycle.lifecycleScope
import app.auth.domain.AuthState
import app.core.ActivityScreens
import app.dialog.events.DeprecationNoticeErrorEvent
import app.dialog.events.DialogUtils
import app.favourites.ui.DeferredActionRunner
import app.listeners.AddressSelectionListener
import app.navigation2.FlowNavigator
import app.navigation2.UrlHandler
import app.onboarding3.IsOnboardingCompleteUseCaseImpl
import app.result.Outcome
import applicationstatus.ApplicationUpdateStatusUseCase
import app.domain.updatestatus.UpdateStatus
import auth2.AuthStateChecker
import domain.usecase.analytics.TrackAnalyticsEventUseCase
import kotlinx.coroutines.launch
import navigation.NavigationParams

/**
 * Leads on from the launcher and from the log-in screen: with a session the main booking screen
 * opens, without one the log-in screen, each with the navigation parameters the caller was given.
 */
class LauncherFlowCoordinatorImpl(
    private val activityProvider: ActivityContextHolder,
    private val authStateChecker: AuthStateChecker,
    private val flowNavigator: FlowNavigator,
    internal val analytics: TrackAnalyticsEventUseCase,
    internal val navigator: UrlHandler,
    private val onboardingState: IsOnboardingCompleteUseCaseImpl,
    private val updateStatus: ApplicationUpdateStatusUseCase,
) : AddressSelectionListener {

    /**
     * The start of the app's flow: a signed-in user who still has an onboarding step to take is
     * onboarded first. The screen that asked is finished once the next one is started, so back
     * does not return to it.
     */
    override suspend fun navigateTo(params: NavigationParams?) {
        // A version the backend no longer serves leads to the log-in screen, whose start shows the
        // deprecation notice with the store link, whatever the session.
        (updateStatus.getStatus(UPDATE_CHECK_TIMEOUT_MILLIS) as? UpdateStatus.Deprecated)?.let {
            flowNavigator.launchFlow(ActivityScreens.loginActivityFlagged, NavigationParams.Deprecation(it.storeUrl))
            activityProvider.getCurrentActivity()?.finish()
            return
        }
        val flow = when (authStateChecker.checkAuthState()) {
            is AuthState.Authenticated -> when (onboardingState.isOnboardingComplete()) {
                is Outcome.Failure -> ActivityScreens.onboardingActivity
                else -> ActivityScreens.bookingActivityFlagged
            }
            else -> ActivityScreens.loginActivityFlagged
        }
        flowNavigator.launchFlow(flow, params)
        activityProvider.getCurrentActivity()?.finish()
    }

    /**
     * The deprecation notice (`DeprecationNoticeErrorEvent`): the app version is
     * no longer served, and the only way on is the update link it carries; its shown step counts it viewed.
     */
    override fun onAddressSelected(address: String?) {
        val link = address ?: return
        val activity = activityProvider.getCurrentActivity() ?: return
        activity.runOnUiThread {
            DialogUtils.showActionDialog(activity, DeprecationNoticeErrorEvent(
                positiveAction = {
                    activity.lifecycleScope.launch {
                        GoToDeprecationNoticeContinuation(this@LauncherFlowCoordinatorImpl, activity, link).invoke(this)
                    }
                },
                onShownCallback = { DeferredActionRunner(this@LauncherFlowCoordinatorImpl, 1).invoke() }
            ))
        }
    }

    private companion object {
        /** How long the start waits for the update status before it leads on without it. */
        const val UPDATE_CHECK_TIMEOUT_MILLIS = 5_000L
    }
}
