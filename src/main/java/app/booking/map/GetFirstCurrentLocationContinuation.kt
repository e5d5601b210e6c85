/*
 * Carries the suspended state of the view model's first-location lookup. On resume, it stores the
 * delivered value, marks label as resumed and re-enters fetchInitialLocation with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.booking.map

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

@DebugMetadata(
    sourceFile = "BookingViewModel.kt",
    lineNumbers = [1112, 1119],
    methodName = "getFirstCurrentLocation",
    className = "com.belronex.passengerapp.presentation.screens.bookingactivity.BookingViewModel"
)
internal class GetFirstCurrentLocationContinuation(
    val viewModel: BookingViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    var label: Int = 0
    var result: Any? = null
    var savedViewModel: BookingViewModel? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The stored value is Result's internal field, reachable through the file-level
        // suppression, and holds either the result or the failure.
        this.result = result.value
        // The sign bit tells the suspend function that it is being resumed.
        label = label or Integer.MIN_VALUE
        return suspend { viewModel.fetchInitialLocation() }.startCoroutineUninterceptedOrReturn(this)
    }
}
