/*
 * Starts the booking view model by fetching its first location and then its minimum move distance,
 * as a three-state resumable machine. A failed location fetch turns loading off, but the distance
 * is still read from the configuration repository and stored on the view model as a Float.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.map

import app.result.Outcome
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    sourceFile = "BookingViewModel.kt",
    lineNumbers = [212, 220],
    methodName = "invokeSuspend",
    className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel\$1"
)
internal class ViewModelInitCoroutine(
    val viewModel: BookingViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 is the first run, 1 follows the location fetch and 2 follows the distance read. State 2
     * only stores the value and ends.
     */
    var label: Int = 0
    var savedViewModel: BookingViewModel? = null

    override fun create(obj: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ViewModelInitCoroutine(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ViewModelInitCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(outcome: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val locationOutcome: Any?
        when (label) {
            0 -> {
                outcome.getOrThrow()
                // label is 1 before the call, so a suspended fetch resumes into branch 1 with its
                // outcome.
                label = 1
                val firstLocation = suspend { this.viewModel.fetchInitialLocation() }.startCoroutineUninterceptedOrReturn(this)
                if (firstLocation == coroutineSuspended) {
                    return coroutineSuspended
                }
                locationOutcome = firstLocation
            }

            1 -> {
                locationOutcome = outcome.getOrThrow()
            }

            2 -> {
                val minMoveDistance = outcome.getOrThrow()
                savedViewModel!!.minMoveDistance = (minMoveDistance as Number).toFloat()
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Only an Outcome.Failure turns loading off; any other outcome leaves loading alone.
        if (locationOutcome is Outcome.Failure) {
            viewModel.updateLoadingState(false)
        }
        val targetViewModel = this.viewModel
        val configurationRepository = this.viewModel.configurationRepository
        // The view model is saved before the call, so branch 2 can store the distance on it after
        // a resume.
        this.savedViewModel = targetViewModel
        this.label = 2
        val minMoveDistance = suspend { configurationRepository.getMinimumMetresForRefresh() }.startCoroutineUninterceptedOrReturn(this)
        if (minMoveDistance == coroutineSuspended) {
            return coroutineSuspended
        }
        // The repository's number becomes a Float, so 50 is stored as 50.0f.
        targetViewModel.minMoveDistance = (minMoveDistance as Number).toFloat()
        return Unit
    }
}
