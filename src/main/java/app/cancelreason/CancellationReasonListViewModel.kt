/*
 * Loads cancellation reasons from reasonSource and publishes them as selectable buttons in
 * reasonItems. It tracks a single selected type. On submit, OTHER hands bookingReference to
 * onResult; any other type is submitted, queued with bookingSubmitter when a reference exists, and
 * then the sheet is dismissed. Every selection republishes the whole list so the checked state
 * follows selectedReason.
 */
package app.cancelreason

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.R
import app.coupon.cell.SelectableButtonModel
import app.coupon.model.PrimaryButtonModel
import app.result.ErrorResult
import app.result.SuccessResult
import app.resources.resolveString as getString
import app.ui.common.BaseViewModel
import cancellation.CancellationReason
import cancellation.CancellationReasonType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.zalvilix.PendingRequests

abstract class CancellationReasonListViewModel(
    application: Application,
    private val reasonSource: ReasonSource,
    private val bookingSubmitter: PendingRequests,
    private val onResult: (String?) -> Unit,
    private val onDismiss: suspend () -> Unit,
) : BaseViewModel(application) {
    /**
     * Null until a fetch succeeds; an ErrorResult leaves it unchanged, so a first failure
     * publishes an empty list.
     */
    private var reasons: List<CancellationReason>? = null
    /**
     * Null means nothing chosen, in which case submit only dismisses.
     */
    private var selectedReason: CancellationReasonType? = null
    /**
     * Set from outside; while null, a non-OTHER reason is still submitted but not queued.
     */
    var bookingReference: String? = null

    val reasonItems = MutableLiveData<List<SelectableButtonModel<CancellationReasonType>>>()

    // Submit button shown below the reason list
    val reasonListMapped =
        reasonItems.map {
            // Emits the same button each time reasonItems changes, so the screen shows a real
            // submit button only after the first list is posted.
            PrimaryButtonModel(
                title = getString(R.string.cancellation_reason_submit),
                onClick = ::onCancellationReasonSubmitted,
            )
        }

    override fun onStart() {
        viewModelScope.launch(Dispatchers.IO) {
            fetchItems()
        }.invokeOnCompletion {
            // invokeOnCompletion runs however the fetch job ends, including cancellation, and
            // postValue is used because this may run off the main thread.
            publishReasonItems()
        }
    }

    override fun onStop() {
        viewModelScope.launch(Dispatchers.IO) {
            onDismiss()
        }
    }

    protected abstract suspend fun submitReason(reason: CancellationReason)

    private fun publishReasonItems() {
        reasonItems.postValue(
            reasons?.map { reason ->
                val textRes =
                    when (reason.reasonType) {
                        CancellationReasonType.WAIT_TIME -> R.string.cancellation_reason_wait_time_title
                        CancellationReasonType.ALTERNATIVE_OPTION -> R.string.cancellation_reason_alternative_title
                        CancellationReasonType.BOOKING_CHANGE -> R.string.cancellation_reason_booking_change_title
                        CancellationReasonType.OTHER -> R.string.cancellation_reason_other_title
                    }
                // Only the item whose type equals selectedReason is marked selected.
                SelectableButtonModel<CancellationReasonType>(reason.reasonType, getString(textRes), ::onCancellationReasonSelected, reason.reasonType == selectedReason)
            }.orEmpty(),
        )
    }

    private suspend fun fetchItems() {
        // ErrorResult is ignored here; publishReasonItems still runs afterwards.
        when (val result = reasonSource.getReasons()) {
            is SuccessResult<List<CancellationReason>> -> reasons = result.data
            is ErrorResult -> Unit
        }
    }

    private fun onCancellationReasonSelected(reason: CancellationReasonType) {
        selectedReason = reason
        publishReasonItems()
    }

    /**
     * Example with WAIT_TIME and reference "B1": submitReason runs, then addSuspend("B1", reason),
     * then onStop. With OTHER, onResult("B1") runs and this method does not dismiss. With nothing
     * selected, onStop runs.
     */
    private fun onCancellationReasonSubmitted() {
        selectedReason?.let { reasonType ->
            if (reasonType == CancellationReasonType.OTHER) {
                onResult(bookingReference)
            } else {
                viewModelScope.launch(Dispatchers.IO) {
                    submitReason(CancellationReason(reasonType, null))
                    bookingReference?.also {
                        bookingSubmitter.addSuspend(it, CancellationReason(reasonType, null))
                    }
                }.invokeOnCompletion {
                    // Dismissal follows the submit job however it finishes.
                    onStop()
                }
            }
        } ?: onStop()
    }
}
