/*
 * Holds a suspended call's state; on resumption it stores the Result, flags the label and restarts
 * a lambda that passes refreshToken to dataSource.fetchByKey, with itself as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package account

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes AuthDataSource.refresh; the high bit of the label marks a resumed call.
class RefreshContinuation(val dataSource: AuthDataSource, completion: ContinuationImpl?) : ContinuationImpl(completion) {
  var savedDataSource: AuthDataSource? = null
  var refreshToken: String? = null
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    label = label or Int.MIN_VALUE
    // refreshToken must be assigned before resumption; a null value makes the assertion throw
    // NullPointerException.
    return (suspend { dataSource.fetchByKey(refreshToken!!) }).startCoroutineUninterceptedOrReturn(this)
  }
}
