/*
 * Turns a (result, exception) pair into exactly one ApiResult event for its
 * FunctionListenerAdapter.
 */
package net.ixleza

import app.collect.CommonUtils
import exception.ApiException
import app.async.ApiResult as ReactionEvent
import kotlin.jvm.internal.Lambda

internal class MessageResultHandler(
    @JvmField val listener: FunctionListenerAdapter
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(mResult: Any?, mException: Any?) {
        // The exception is checked first, so a call with both arguments reports Failure. For
        // example, (msg, null) gives Success(msg) and (null, null) gives a Failure from
        // CommonUtils.createError(null). A non-ApiException second argument throws
        // ClassCastException here.
        val e = mException as ApiException?
        if (e != null) {
            listener.onResult(
                ReactionEvent.Failure(
                    e
                )
            )
        } else if (mResult != null) {
            listener.onResult(
                ReactionEvent.Success(
                    mResult
                )
            )
        } else {
            listener.onResult(
                ReactionEvent.Failure(
                    CommonUtils.createError(
                        null
                    )
                )
            )
        }
    }
}
