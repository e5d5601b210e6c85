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
) : AddressSelectionListener {

    /**
     * The start of the app's flow: a signed-in user who still has an onboarding step to take is
     * onboarded first. The screen that asked is finished once the next one is started, so back
     * does not return to it.
     */
    override suspend fun navigateTo(params: NavigationParams?) {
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
     * The deprecation notice (the first commit's `DeprecationNoticeErrorEvent`): the app version is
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
                onShownCallback = { DeferredActionRunner(this@LauncherFlowCoordinatorImpl, 1).c() }
            ))
        }
    }
}
