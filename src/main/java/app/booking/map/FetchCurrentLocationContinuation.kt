/*
 * Carries the suspended state of the view model's current-location fetch. On resume, it keeps the
 * delivered value in result, marks label as resumed and re-enters fetchCurrentLocationAndUpdate
 * with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@DebugMetadata(
    sourceFile = "BookingViewModel.kt",
    lineNumbers = [748],
    methodName = "fetchCurrentLocation",
    className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel"
)
internal class FetchCurrentLocationContinuation(
    val viewModel: BookingViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var savedViewModel: BookingViewModel? = null
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result's internal value holds either the value or the failure, as delivered; the
        // file-level suppression is what allows reading it.
        this.result = result.value
        // The sign bit tells the suspend function that it is being resumed.
        label = label or Integer.MIN_VALUE
        return suspend { viewModel.fetchCurrentLocationAndUpdate() }.startCoroutineUninterceptedOrReturn(this)
    }
}
