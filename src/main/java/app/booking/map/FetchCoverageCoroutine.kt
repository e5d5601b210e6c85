/*
 * Checks whether a map point is in service coverage and moves the booking view model on from
 * there, as a resumable state machine. The coverage call goes through the view model's favourite
 * holder. For a covered point, it clears the pending request id, dismisses the loading state and
 * launches the ETA fetch on the IO dispatcher, keeping that job as the view model's initial job. A
 * point outside coverage, or a failed check, posts a coverage-missing location event and marks
 * loading as failed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.map

import androidx.lifecycle.viewModelScope
import app.core.Event
import app.dialog.events.LocationEvent as LocationMessage
import app.result.Result
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@DebugMetadata(
    sourceFile = "BookingViewModel.kt",
    lineNumbers = [606],
    methodName = "invokeSuspend",
    className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel\$fetchCoverageForCoordinates\$2"
)
internal class FetchCoverageCoroutine(
    val viewModel: BookingViewModel,
    val latitude: Double,
    val longitude: Double,
    val showLoading: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchCoverageCoroutine(viewModel, latitude, longitude, showLoading, completion as Continuation<Any?>)
    }

    /**
     * invoke runs a copy made by create from label 0, leaving this instance as a template.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as FetchCoverageCoroutine).invokeSuspend(kotlin.Result.success(Unit))
    }

    public override fun invokeSuspend(outcome: kotlin.Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val viewModel = this.viewModel
        val currentResult: Any?
        when (label) {
            0 -> {
                outcome.getOrThrow()
                val favouriteHolder = viewModel.favouriteHolder
                label = 1
                // The coverage call goes through favouriteHolder.dataSource; label 1 is set first
                // so a suspended call resumes below.
                val coverageResult = suspend { favouriteHolder.dataSource.getCoverage(latitude, longitude) }.startCoroutineUninterceptedOrReturn(this)
                if (coverageResult == coroutineSuspended) {
                    return coroutineSuspended
                }
                currentResult = coverageResult
            }

            1 -> {
                currentResult = outcome.getOrThrow()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        val isCovered: Boolean
        // A success carries a Boolean and an error counts as not covered, so a success holding
        // false and a failed call take the same branch.
        when (currentResult) {
            is Result.SuccessResult<*> -> isCovered = currentResult.data as Boolean
            is Result.ErrorResult -> isCovered = false
            else -> throw NoWhenBranchMatchedException()
        }
        if (isCovered) {
            // With showLoading true, no dismiss event is posted here, though the loading state is
            // still cleared on the next lines.
            if (!showLoading) {
                viewModel.locationEvent.postValue(Event(LocationMessage.LocationDismissEvent))
            }
            viewModel.pendingRequestId = null
            viewModel.updateLoadingState(null, OnLoadingDismissed())
            // initialJob is set before invokeOnCompletion registers OnJobCompleted, so the view
            // model already holds the job by the time that handler can run.
            viewModel.viewModelScope.launch(
                Dispatchers.IO,
                block = FetchEtaCoroutine(viewModel, latitude, longitude, null) as suspend CoroutineScope.() -> Unit
            ).also { viewModel.initialJob = it }.invokeOnCompletion(OnJobCompleted(viewModel))
        } else {
            // The coverage-missing event is posted before the loading state is marked failed.
            viewModel.locationEvent.postValue(Event(LocationMessage.LocationCoverageMissingEvent))
            viewModel.updateLoadingState(null, OnLoadingFailed(viewModel, 0))
        }
        return Unit
    }
}
