/*
 * Records the user's answer to the store-rating prompt. Each handler launches a coroutine on
 * Dispatchers.IO in viewModelScope, so the work leaves the main thread and stops when the view
 * model is cleared.
 */
package rating

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.rating.RatingPromptStore
import app.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal abstract class PlayStoreRatingViewModel(
    application: Application,
    val storage: RatingPromptStore,
    val ratingRepository: suspend () -> Unit
) : BaseViewModel(application) {

    open fun onPositiveActionSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs before the acceptance flag is stored, so if it throws, the flag is not written.
            ratingRepository()
            storage.preferences.setCustomFieldEnabled(
                "HAS_USER_ACCEPTED_TO_RATE_ON_STORE",
                true
            )
        }
    }

    open fun onNegativeActionSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            storage.markRatingPromptShown()
        }
    }

    /**
     * Records the same outcome as the negative choice, so dismissing counts the prompt as shown.
     */
    open fun onRatingDismissed() {
        viewModelScope.launch(Dispatchers.IO) {
            storage.markRatingPromptShown()
        }
    }
}
