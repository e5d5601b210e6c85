/*
 * Function object that delivers one stored payload to a delegate picked by mode. Mode 0 gives a
 * ChannelCallback the ApiResult.Failure value. Mode 1 gives a CollectionCallback null plus the
 * SendResult.Timestamp value as ApiException. Any other value reports the payload as a destroyed
 * GroupChannel.
 */
package app.channel.group

import app.async.ApiResult
import app.async.SendResult
import chat.listener.ChannelCallback
import chat.listener.CollectionCallback
import chat.listener.GroupChannelEventListener
import exception.ApiException

internal class ChannelResultDispatcher(
    private val payload: Any,
    private val mode: Int // 0 = ChannelCallback, 1 = CollectionCallback, 2 = delegate
) : (Any) -> Unit {
    override fun invoke(delegate: Any) {
        when (this.mode) {
            0 -> (delegate as ChannelCallback).onResult((payload as ApiResult.Failure).value)

            1 -> (delegate as CollectionCallback).onResult(
                null,
                (payload as SendResult.Timestamp<*, *>).value as ApiException
            )

            else -> (delegate as GroupChannelEventListener).onChannelDestroyed(payload as GroupChannel)
        }
    }
}
