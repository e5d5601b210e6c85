/*
 * Holds a suspended call's state and, on resumption, records the Result, flags the label and
 * restarts a lambda calling dataSource.launchIntent with null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package account

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes AuthDataSource.exchangeAuthCode; the high bit of the label marks a resumed call.
class ExchangeAuthCodeContinuation(val dataSource: AuthDataSource, completion: ContinuationImpl?) : ContinuationImpl(completion) {
  var savedDataSource: AuthDataSource? = null
  var result: Any? = null
  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // OR with Int.MIN_VALUE sets only bit 31, so the lower label bits are kept.
    label = label or Int.MIN_VALUE
    return (suspend { dataSource.launchIntent(null) }).startCoroutineUninterceptedOrReturn(this)
  }
}
