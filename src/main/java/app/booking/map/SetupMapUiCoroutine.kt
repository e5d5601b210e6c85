/*
 * Shows the map model's fleet session on the booking screen from a coroutine, as a two-state
 * resumable machine. It calls the screen's showGoogleFleetSessionOnMap with the model and itself
 * as the continuation. If that call suspends, it returns, and the later resume only rethrows a
 * failure and ends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.map

import mapmodels.MapModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    sourceFile = "BookingActivity.kt",
    lineNumbers = [490],
    methodName = "invokeSuspend",
    className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity\$setupMapUI\$3"
)
internal class SetupMapUiCoroutine(
    val activity: BookingActivity,
    val state: MapModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SetupMapUiCoroutine(activity, state, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as SetupMapUiCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                // Set before the call so a resume lands in branch 1; returning COROUTINE_SUSPENDED
                // tells the caller the work is still pending.
                label = 1
                if (BookingActivity.showGoogleFleetSessionOnMap(activity, state, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                // A failure from the session call is rethrown here; a success leaves nothing
                // further to do.
                result.getOrThrow()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
