/*
 * Lets a suspended fetchBooking call on HistoryPrebookingDetailsViewModel be resumed: result and
 * label hold the resumed value and the step marker, and invokeSuspend re-enters loading through
 * loadBookingDetails with this object as its continuation. The suppressions allow extending
 * ContinuationImpl and using DebugMetadata, which the Kotlin standard library keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.history

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
  className = "com.example.passengerapp.presentation.screens.history.presentation.historyconfirmation.HistoryPrebookingDetailsViewModel",
  sourceFile = "HistoryPrebookingDetailsViewModel.kt",
  lineNumbers = [76],
  methodName = "fetchBooking",
)
class FetchBookingContinuation(
  val viewModel: HistoryPrebookingDetailsViewModel,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Flags the continuation as resumed before re-entering the suspend function
    label = label or Int.MIN_VALUE
    // Returns COROUTINE_SUSPENDED if loading suspends again, otherwise the value of
    // loadBookingDetails itself.
    return (suspend { viewModel.loadBookingDetails() }).startCoroutineUninterceptedOrReturn(this)
  }
}
