/*
 * Collects a free-text cancellation reason and submits it once per tap. Typing writes reasonText
 * through the input model's onValueChange. The button model is rebuilt from loading, so its
 * loading flag follows the submission, and its click starts onCancellationReasonSubmitted.
 * Subclasses supply submitCancellation, and bookingId has to be set before the tap for the reason
 * to reach the submitter.
 */
package app.cancelreason

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.coupon.model.InputFieldModel
import app.coupon.model.PrimaryButtonModel
import app.navigation2.ScreenHost
import app.ui.common.BaseViewModel
import app.resources.resolveString as getString
import app.resources.formatString as getString
import cancellation.CancellationReason
import cancellation.CancellationReasonType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

abstract class BaseCancellationReasonViewModel(
        application: Application,
        protected val navigator: ScreenHost,
        private val onSubmit: suspend () -> Unit,
        private val submitter: PendingRequests,
) : BaseViewModel(application) {

    /**
     * Booking id; when null the reason is reported only through submitCancellation and not
     * sent to the submitter.
     */
    var bookingId: String? = null

    // Free text typed by the user as the cancellation reason
    var reasonText: String = ""

    /**
     * The title comes from a string resource id and maxCount is 300. Only the initial value is
     * empty, and the callback's second argument is ignored.
     */
    val inputModel: MutableState<InputFieldModel> =
            mutableStateOf(
                    InputFieldModel(
                            value = "",
                            title = getString(2131951762),
                            maxCount = 300,
                            onValueChange = { text, _ -> reasonText = text }
                    )
            )

    /**
     * Starts false so that the first tap passes the guard in onCancellationReasonSubmitted.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
            .apply {
                value = false
            }

    /**
     * Every change of loading maps to a fresh button model carrying that flag and the same submit
     * handler.
     */
    val buttonModel: LiveData<PrimaryButtonModel> = loading
            .map { isLoading ->
                PrimaryButtonModel(title = "", isLoading = isLoading, onClick = ::onCancellationReasonSubmitted)
            }

    /**
     * Called first in the chain, with type OTHER and the current reasonText.
     */
    abstract suspend fun submitCancellation(reason: CancellationReason)

    /**
     * Runs on Dispatchers.IO: submitCancellation, then submitReason when bookingId is set, then
     * onSubmit. Each step waits for the previous, and an exception stops the rest.
     */
    fun onCancellationReasonSubmitted() {
        // A second tap before the finally block posts false returns here without launching again.
        if (loading.value == true) return
        // Set synchronously on the calling thread before the launch, so two quick taps cannot both
        // pass the guard.
        loading.value = true
        viewModelScope.launch(Dispatchers.IO) {
            try {
                submitCancellation(CancellationReason(CancellationReasonType.OTHER, reasonText))
                // A local copy lets the null check smart-cast, and the check and the call see the
                // same value.
                val bookingId = this@BaseCancellationReasonViewModel.bookingId
                if (bookingId != null) {
                    submitter.submitReason(bookingId, CancellationReason(CancellationReasonType.OTHER, reasonText))
                }
                onSubmit()
            } finally {
                // postValue, not setValue, because this runs on an IO thread. Being in finally,
                // loading is reset even when a step throws.
                loading.postValue(false)
            }
        }
    }
}
