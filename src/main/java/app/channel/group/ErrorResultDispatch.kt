/*
 * Delivers a stored error to a callback chosen by mode. Mode 0 passes the ApiResult.Failure value
 * to ChannelCallback.onResult. Any other value calls CollectionCallback.onListResult with a null
 * list and the SendResult.Timestamp value cast to ApiException.
 */
package app.channel.group

import app.async.ApiResult
import app.async.SendResult
import chat.listener.ChannelCallback
import chat.listener.CollectionCallback
import exception.ApiException

internal class ErrorResultDispatch(
    private val payload: Any,
    private val mode: Int // 0 = ChannelCallback, 1 = CollectionCallback
) : (Any) -> Unit {
    override fun invoke(target: Any) {
        when (this.mode) {
            0 -> (target as ChannelCallback).onResult((payload as ApiResult.Failure).value)

            else -> (target as CollectionCallback).onListResult(
                null,
                (payload as SendResult.Timestamp<*, *>).value as ApiException
            )
        }
    }
}
