/*
 * Holds a suspended call's state; on resumption it stores the Result, flags the label and restarts
 * a lambda that hands response to dataSource.submitRequest, passing itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package account

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import auth.PaymentInput

// Continuation that resumes AuthDataSource.fetchAuthCode; the high bit of the label marks a resumed call.
class FetchAuthCodeContinuation(val dataSource: AuthDataSource, completion: ContinuationImpl?) : ContinuationImpl(completion) {
  var savedDataSource: AuthDataSource? = null
  var response: PaymentInput? = null
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    // response must be set before resumption, or the non-null assertion throws
    // NullPointerException.
    return (suspend { dataSource.submitRequest(response!!) }).startCoroutineUninterceptedOrReturn(this)
  }
}
