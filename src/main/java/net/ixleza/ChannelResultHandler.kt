/*
 * Converts a two-argument callback (result, exception) into one ApiResult for a
 * FunctionListenerAdapter. An exception takes priority. A present result becomes Success. When
 * both are null, the listener gets a Failure built by CommonUtils.createError(null), so each call
 * yields exactly one event.
 */
package net.ixleza

import app.collect.CommonUtils
import exception.ApiException
import app.async.ApiResult as ReactionEvent
import kotlin.jvm.internal.Lambda

internal class ChannelResultHandler(
    @JvmField val listener: FunctionListenerAdapter
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(mResult: Any?, mException: Any?) {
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
                    CommonUtils.createError(null)
                )
            )
        }
    }
}
