/*
 * Adapts the a_2 callback to a suspended coroutine. a resumes the continuation with an ErrorResult
 * holding the failure message, and b resumes with SuccessResult only when the result's i is
 * non-null.
 */
package payment3

import Th.a_2
import Wi.L_2
import app.result.Result
import app.result.Result.ErrorResult
import app.result.Result.SuccessResult
import error.AppError
import fi.i_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PaymentResultCallback(
    private val continuation: Continuation<Result<L_2>>
) : a_2<L_2> {
    override fun a(failure: i_2) {
        continuation.resume(ErrorResult(AppError(failure.message)))
    }

    override fun b(result: L_2) {
        with(result) {
            continuation.resume(
                if (i != null) {
                    SuccessResult(this)
                } else {
                    ErrorResult(AppError("Created payment method is invalid"))
                }
            )
        }
    }
}
