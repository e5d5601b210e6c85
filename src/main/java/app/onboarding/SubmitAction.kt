/*
 * Marks the screen seen, runs the injected permission requester, then tracks a viewed event, in
 * that order.
 */
package app.onboarding

import analytics.events3.OnboardingPermissionsViewedEvent

internal class SubmitAction(
    private val viewModel: OnboardingPermissionsViewModel) {

    suspend operator fun invoke() {
        viewModel.dataSource.markSeen()
        viewModel.permissionRequester()
        viewModel.tracker.track(OnboardingPermissionsViewedEvent)
    }
}
