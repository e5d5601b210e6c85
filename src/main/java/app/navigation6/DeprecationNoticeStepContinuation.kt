/*
 * When invoked, it only records the deprecation-notice-viewed event through the coordinator's
 * analytics and ignores the given scope.
 */
package app.navigation6

import analytics.events.DeprecationNoticeViewedEvent
import kotlinx.coroutines.CoroutineScope

class DeprecationNoticeStepContinuation (
    private val coordinator: LauncherFlowCoordinatorImpl) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.analytics.track(DeprecationNoticeViewedEvent)
    }
}
