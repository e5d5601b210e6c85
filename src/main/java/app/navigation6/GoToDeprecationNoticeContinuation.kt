/*
 * When invoked, it tracks the update-selected event, finishes the given activity, and then has the
 * coordinator's navigator handle the stored link. The scope is unused.
 */
package app.navigation6

import analytics.events.DeprecationNoticeUpdateSelectedEvent
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope

class GoToDeprecationNoticeContinuation (
    private val coordinator: LauncherFlowCoordinatorImpl,
    private val activity: AppCompatActivity,
    private val link: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.analytics.track(DeprecationNoticeUpdateSelectedEvent)
        activity.finish()
        coordinator.navigator.handleUrl(link)
    }
}
