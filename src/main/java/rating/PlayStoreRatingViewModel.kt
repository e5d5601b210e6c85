package rating

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.booking.callbacks.QueryOrListHandler
import app.rating.RatingPromptStore
import app.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stores the user's answer to the store rating prompt; all writes run on Dispatchers.IO within
 * viewModelScope.
 */
abstract class PlayStoreRatingViewModel(
    application: Application,
    val storage: RatingPromptStore,
    val ratingRepository: QueryOrListHandler
) : BaseViewModel(application) {

    fun onPositiveActionSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            // The acceptance flag is written only after submitStoreRating returns.
            ratingRepository.submitStoreRating()
            storage.preferences.putBoolean(
                "HAS_USER_ACCEPTED_TO_RATE_ON_STORE",
                true
            )
        }
    }

    /**
     * Declining and dismissing both mark the prompt as shown; only acceptance also sets the
     * acceptance flag.
     */
    fun onNegativeActionSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            storage.markRatingPromptShown()
        }
    }

    fun onRatingDismissed() {
        viewModelScope.launch(Dispatchers.IO) {
            storage.markRatingPromptShown()
        }
    }
}
