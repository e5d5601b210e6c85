/*
 * Drives a booking rating screen. onStart shows a five-star bar, fetches the booking through the
 * subclass's fetchBooking, and then loads selectable feedback items for that booking. The rating,
 * comment and loading values feed viewState, whose button is enabled only for a rating from 1 to 5
 * and a trimmed comment of at most 1000 characters. Submitting calls createRating with the ids of
 * the selected feedback items, then onSubmitted, then requestDismiss. requestDismiss may ask for a
 * store rating before it calls onDismiss. Subclasses supply the booking and the show hooks, which
 * this flow calls at fixed points.
 */
package rating

import app.R
import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.domain.Booking2
import app.callback2.TypedResultHandler
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.coupon.model.RatingBarModel
import app.coupon.model.RatingFeedbackModel
import app.core.letBoth
import app.rating.RatingPromptStore
import app.rating2.CreateBookingRatingUseCaseImpl
import app.result.Outcome
import app.result.Result
import app.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ratingfeedback.FetchRatingFeedbacksUseCase
import java.util.Locale
import app.pairing.PairingCodeValidator

internal abstract class RatingViewModel(
    application: Application,
    private val bookingRepository: CreateBookingRatingUseCaseImpl,
    private val pairingCodeValidator: PairingCodeValidator,
    private val preferenceStore: RatingPromptStore,
    private val fetchRatingFeedbacksUseCase: FetchRatingFeedbacksUseCase,
    private val bookingSaver: TypedResultHandler<Booking2>,
    private val onDismiss: suspend () -> Unit,
    private val onSubmitted: suspend () -> Unit,
    private val onStoreRequested: suspend () -> Unit,
) : BaseViewModel(application) {
    protected abstract suspend fun fetchBooking(): Result<Booking2>
    protected abstract fun showLoading()
    protected abstract fun showError()
    protected abstract fun showLoadError()
    protected abstract fun showSubmitError()
    protected abstract fun showSubmitSuccess()

    val isLoading = MutableLiveData(false)
    val errorMessage = MutableLiveData<String?>()
    val ratingInput = MutableLiveData<RatingBarModel>()
    val feedbackItemsLiveData = MutableLiveData<List<RatingFeedbackModel>?>()
    // The comment field's typing goes to the handler, which keeps it and checks the button again.
    @Suppress("UNCHECKED_CAST")
    val state = mutableStateOf(InputFieldModel(onValueChange = RatingCommentChangeHandler(this) as (String, Any?) -> Unit))
    /**
     * Stays null until the feedbacks load successfully, and onFeedbackSelected keeps it null while
     * it is null; each change is also posted to feedbackItemsLiveData.
     */
    var feedbackItems: ArrayList<RatingFeedbackModel>? = null
        private set

    /**
     * Only a successful fetchBooking sets this, and submitRating sends nothing while it is null.
     */
    protected var booking: Booking2? = null
        private set

    /**
     * The button model is rebuilt whenever isLoading or ratingInput emits, and again when the
     * booking load job completes.
     */
    val viewState: MediatorLiveData<PrimaryButtonModel?> =
        MediatorLiveData<PrimaryButtonModel?>().apply {
            addSource(isLoading) { updateViewState() }
            addSource(ratingInput) { updateViewState() }
        }

    override fun onStart() {
        viewModelScope.launch(Dispatchers.IO) {
            // 1: the content is shown.
            setViewState(1)
            // The bar starts at 0 out of 5, so the submit button starts disabled.
            ratingInput.postValue(
                RatingBarModel(
                    0f,
                    5,
                    ::onRatingChanged,
                ),
            )
            isLoading.postValue(false)

            // The nested job lets invokeOnCompletion refresh the button once the booking and
            // feedback load ends, whether it succeeds or fails.
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = fetchBooking()) {
                    is Result.Success -> {
                        booking = result.data
                    }

                    is Result.Error -> {
                        // On error, booking stays null, so the feedback load below is skipped.
                        onDismiss()
                    }
                }

                booking?.let {
                    val feedbacks = fetchRatingFeedbacksUseCase.fetchRatingFeedbacks(it)
                    if (feedbacks is Result.Success) {
                        // Every item starts unselected and carries onFeedbackSelected as its
                        // toggle.
                        feedbackItems =
                            feedbacks.data.mapTo(
                                ArrayList<RatingFeedbackModel>(
                                    feedbacks.data.size,
                                )
                            ) {
                                RatingFeedbackModel(it.id, it.text, false, ::onFeedbackSelected)
                            }
                        feedbackItemsLiveData.postValue(feedbackItems)
                    }
                }
            }.invokeOnCompletion {
                updateViewState()
            }

        }
    }

    override fun onResume() {
        showError()
    }

    override fun requestDismiss() {
        viewModelScope.launch(Dispatchers.IO) {
            // The store check runs only when the bar model is present; onDismiss is called either
            // way.
            ratingInput.value?.let {
                requestStoreRating()
            }
            onDismiss()
        }
    }

    private fun onRatingChanged(rating: Float) {
        // This does nothing until the bar model exists. Otherwise it posts a copy with the new
        // rating, and viewState then rebuilds the button through its source.
        ratingInput.value?.let { ratingInput.postValue(it.copy(rating = rating)) }
    }

    private fun onFeedbackSelected(id: String) {
        // Builds a new list in which every item whose id matches has isSelected flipped and the
        // other items are kept unchanged.
        feedbackItems = feedbackItems?.let { items ->
            items.mapTo(ArrayList<RatingFeedbackModel>(items.size)) { feedback ->
                if (id == feedback.id) feedback.copy(isSelected = !feedback.isSelected) else feedback
            }
        }
        feedbackItemsLiveData.postValue(feedbackItems)
    }

    private suspend fun requestStoreRating() {
        showLoadError()
        // Fractional ratings are truncated, so 4.5 becomes 4, and a missing bar counts as 0.
        val rating = ratingInput.value?.rating?.toInt() ?: 0
        val preferences = preferenceStore.preferences
        val shouldLaunchStoreRating = when (val hasAcceptedToRate = preferences.hasCustomField(PROMPT_SHOWN_CUSTOM_FIELD, null)) {
            is Result.Success -> {
                val lastVersionName = preferences.getString(LAST_VERSION_NAME_CUSTOM_FIELD, null)
                // Only ask for a store rating after a good rating, once per app version
                var shouldShowPrompt = !hasAcceptedToRate.data && rating > 3
                // With no stored version name, only the flag and the rating decide. With a stored
                // name, it must also differ from getBackendVersionName(); for example, rating 4,
                // not yet accepted and the same stored version gives no prompt.
                if (lastVersionName is Result.Success) {
                    shouldShowPrompt = shouldShowPrompt &&
                        lastVersionName.data != preferenceStore.applicationInfoRepository.getBackendVersionName()
                }
                Result.Success(shouldShowPrompt)
            }

            is Result.Error -> Result.Error(null)
        }

        // If the flag cannot be read, the store rating is never launched.
        if (shouldLaunchStoreRating is Result.Success && shouldLaunchStoreRating.data) {
            onStoreRequested()
        }
    }

    fun updateViewState() {
        // Precedence: the elvis operator binds tighter than &&, so enablement needs a rating in
        // 1..5 and, if a comment exists, a trimmed length in INPUT_RANGE. For example, rating 0
        // disables, rating 3 with 1200 characters disables, and rating 3 with no comment enables.
        viewState.postValue(PrimaryButtonModel(getApplication<Application>().getString(R.string.rating_submit_label),
            isLoading = isLoading.value ?: false,
            isEnabled = ratingInput.value?.rating?.let { (it.toFloat() in 1f..5f) } ?: false && state.value.value?.trim()?.let { (it.length in INPUT_RANGE) } ?: true,
            onClick = ::submitRating))
    }

    private fun submitRating() {
        // The hook fires on every tap, before the booking id and the rating are looked at.
        showLoading()
        letBoth(booking?.id, ratingInput.value?.rating) { bookingId, rating ->
            // Feedback ids stay null without feedback items; the device's language goes as the source.
            val selected = feedbackItems?.filter { it.isSelected }?.mapTo(ArrayList()) { it.id }
            // The button shows loading through viewState's isLoading source, and nothing here sets
            // it back to false.
            isLoading.postValue(true)
            sendRating(bookingId, rating, state.value.value.orEmpty(), selected, Locale.getDefault().language)
        }
    }

    fun sendRating(
        bookingId: String,
        rating: Float,
        comment: String,
        feedbackItems: ArrayList<String>?,
        source: String,
    ) {
        // This runs on viewModelScope's default main dispatcher, not on IO like onStart's work.
        viewModelScope.launch {
            // A null feedback list is sent as empty tags.
            when (bookingRepository.createRating(bookingId = bookingId, rating = rating, comment = comment, tags = feedbackItems ?: arrayListOf(), source = source)) {
                is Outcome.Failure -> {
                    showSubmitError()
                }

                is Outcome.Empty -> {
                    // Only the Empty outcome saves the booking and shows success. Both outcomes
                    // then reach onSubmitted and requestDismiss.
                    booking?.let { bookingSaver.process(it) }
                    showSubmitSuccess()
                }
            }
            onSubmitted()
            requestDismiss()
        }
    }

    companion object {
        /**
         * Comment length limit in characters, after trimming, with both ends inclusive.
         */
        private val INPUT_RANGE = 0..1000
        /**
         * Preference keys that requestStoreRating reads to decide on the store prompt.
         */
        private const val PROMPT_SHOWN_CUSTOM_FIELD = "HAS_USER_ACCEPTED_TO_RATE_ON_STORE"
        private const val LAST_VERSION_NAME_CUSTOM_FIELD = "LAST_VERSION_NAME_RATING_PROMPT_SHOWN"
    }
}
