/*
 * Extends PlayStoreRatingViewModel so that the positive, negative and dismissed callbacks each run
 * the base behaviour first and then record an analytics event through trackAsync with the given
 * errorHandler.
 */
package rating

import analytics.ErrorHandler
import android.app.Application
import analytics.events2.AppRatingPromptNoSelectedEvent
import analytics.events2.AppRatingPromptTriggerSucceededEvent
import analytics.events2.AppRatingPromptYesSelectedEvent
import app.rating.RatingPromptStore
import app.ui.common.trackAsync

internal class AppRatingPromptViewModel(
    application: Application,
    preferenceStore: RatingPromptStore,
    queryOrListHandler: suspend () -> Unit,
    private val errorHandler: ErrorHandler,
) : PlayStoreRatingViewModel(application, preferenceStore, queryOrListHandler) {

    override fun onPositiveActionSelected() {
        super.onPositiveActionSelected()
        trackAsync(errorHandler, AppRatingPromptYesSelectedEvent)
    }

    override fun onNegativeActionSelected() {
        super.onNegativeActionSelected()
        trackAsync(errorHandler, AppRatingPromptNoSelectedEvent)
    }

    /**
     * Dismissal is tracked as AppRatingPromptTriggerSucceededEvent, after the base class has
     * handled it.
     */
    override fun onRatingDismissed() {
        super.onRatingDismissed()
        trackAsync(errorHandler, AppRatingPromptTriggerSucceededEvent)
    }
}
