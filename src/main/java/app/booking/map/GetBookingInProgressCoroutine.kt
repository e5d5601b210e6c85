/*
 * Fetches the bookings in progress for the booking view model as a one-step resumable state
 * machine, handing back a list or null. invokeSuspend calls fetchBookingsInProgress with a null
 * argument through the view model's repository. It returns early if the call suspends, and on
 * resume it takes the call's value from the outcome. The extension at the end runs it on the IO
 * dispatcher.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.map

import app.result.Result
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@DebugMetadata(
    sourceFile = "BookingViewModel.kt",
    lineNumbers = [571],
    methodName = "invokeSuspend",
    className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel\$getBookingInProgress\$2"
)
internal class GetBookingInProgressCoroutine(
    val viewModel: BookingViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return GetBookingInProgressCoroutine(viewModel, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as GetBookingInProgressCoroutine).invokeSuspend(kotlin.Result.success(Unit))
    }

    public override fun invokeSuspend(outcome: kotlin.Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val outcomeResult: Any?
        when (label) {
            0 -> {
                outcome.getOrThrow()
                val bookingRepository = viewModel.fetchBookingsInProgress
                // Set before the call, so a suspended fetch resumes into branch 1 with its value.
                label = 1
                outcomeResult = suspend { bookingRepository.fetchBookingsInProgress(null) }.startCoroutineUninterceptedOrReturn(this)
                if (outcomeResult == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                outcomeResult = outcome.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failure and a success carrying a null list both give null, while an empty list stays
        // an empty list.
        val bookings: List<*>? = when (outcomeResult) {
            is Result.SuccessResult<*> -> outcomeResult.data as List<*>?
            is Result.ErrorResult -> null
            else -> throw NoWhenBranchMatchedException()
        }
        // This list is the coroutine's result, passed back as the value of withContext in
        // getBookingInProgress.
        return bookings
    }
}

/** The bookings in progress, fetched on IO (GetBookingInProgressCoroutine): null where the fetch failed. */
@Suppress("UNCHECKED_CAST")
internal suspend fun BookingViewModel.getBookingInProgress(): List<*>? =
    withContext(Dispatchers.IO, GetBookingInProgressCoroutine(this, null) as suspend CoroutineScope.() -> List<*>?)
