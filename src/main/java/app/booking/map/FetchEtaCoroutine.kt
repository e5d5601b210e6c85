/*
 * Fetches the ETA for a map point and stores it on the booking view model, as a resumable state
 * machine with five states. It first loads the tip source provider, then asks the vehicle use case
 * for the minutes to the point. On success, it submits the minutes to the ETA holder and sets
 * pendingRequestId to them; on error, it loads the tip source again and clears pendingRequestId.
 * Each step that can suspend stores the view model and the next label first, so the resumed call
 * finishes that same step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.map

import app.eta.model.EtaValue
import app.result.Result
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    sourceFile = "BookingViewModel.kt",
    lineNumbers = [637, 638, 641, 646],
    methodName = "invokeSuspend",
    className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel\$fetchEtaForCoordinates\$2"
)
internal class FetchEtaCoroutine(
    val viewModel: BookingViewModel,
    val latitude: Double,
    val longitude: Double,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * 0 is the first run, 1 follows the tip load, 2 the ETA call, 3 the ETA submit and 4 the
     * error-path tip load. States 3 and 4 only finish by setting pendingRequestId.
     */
    var label: Int = 0
    var savedViewModel: BookingViewModel? = null
    /**
     * Kept in a field across the submit, so state 3 can still set pendingRequestId after resuming.
     */
    var etaMinutes: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return FetchEtaCoroutine(viewModel, latitude, longitude, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as FetchEtaCoroutine).invokeSuspend(kotlin.Result.success(Unit))
    }

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        val viewModel = this.viewModel
        var etaResult: Any? = null
        var targetViewModel: BookingViewModel? = null
        when (label) {
            0 -> {
                result.getOrThrow()
                label = 1
                if (viewModel.tipSourceHolder.provider.load() == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                result.getOrThrow()
            }

            2 -> {
                targetViewModel = savedViewModel
                etaResult = result.getOrThrow()
            }

            3 -> {
                targetViewModel = savedViewModel
                result.getOrThrow()
                targetViewModel!!.pendingRequestId = etaMinutes
                return Unit
            }

            4 -> {
                targetViewModel = savedViewModel
                result.getOrThrow()
                targetViewModel!!.pendingRequestId = null
                return Unit
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Reached from state 0 without suspension and from state 1 on resume. State 2 skips it,
        // because etaResult already holds the call's value.
        if (label == 1) {
            this.savedViewModel = viewModel
            this.label = 2
            etaResult = suspend { viewModel.vehicleUseCase.getEtaMinutes(latitude, longitude) }.startCoroutineUninterceptedOrReturn(this)
            if (etaResult == coroutineSuspended) {
                return coroutineSuspended
            }
            targetViewModel = viewModel
        }
        when (etaResult) {
            is Result.SuccessResult<*> -> {
                // The minutes are cut to an Int, so 7.9 becomes 7; that 7 is both submitted as
                // EtaValue(7) and stored as pendingRequestId.
                etaMinutes = (etaResult.data as Number).toInt()
                this.savedViewModel = targetViewModel
                this.label = 3
                if (viewModel.etaHolder.provider.submit(EtaValue(etaMinutes)) == coroutineSuspended) {
                    return coroutineSuspended
                }
                targetViewModel!!.pendingRequestId = etaMinutes
            }

            is Result.ErrorResult -> {
                // On this path, pendingRequestId ends as null whether or not the tip load
                // suspends.
                this.savedViewModel = targetViewModel
                this.label = 4
                if (viewModel.tipSourceHolder.provider.load() == coroutineSuspended) {
                    return coroutineSuspended
                }
                targetViewModel!!.pendingRequestId = null
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        return Unit
    }
}
