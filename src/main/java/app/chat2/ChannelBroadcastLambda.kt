/*
 * Runs one of three actions over the captured value, chosen by kind. Kind 0 passes the captured
 * failure's error to a UI callback with a null result. Kind 1 reads an element of the captured
 * list and returns null. Any other kind reports the captured channel as changed to a channel
 * listener.
 */
package app.chat2

import app.channel.group.BaseChannel
import app.async.ApiResult
import channel2.UiKitCallback as OpenChannelBroadcastScope
import chat.listener.ChannelEventListener as ChannelBroadcastScope

internal class ChannelBroadcastLambda(
    private val captured: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return invoke(p1 as OpenChannelBroadcastScope)
            // Any Number is accepted and truncated by toInt, so 2.7 reads element 2; an index past
            // the end throws.
            1 -> return invoke((p1 as Number).toInt())
            else -> return invoke(p1 as ChannelBroadcastScope)
        }
    }

    private fun invoke(channelBroadcastScope: OpenChannelBroadcastScope) {
        val apiResult = captured as ApiResult.Failure
        channelBroadcastScope.onEvent(null, apiResult.error)
    }

    private fun invoke(i: Int): Any? {
        val filtered = captured as List<*>
        filtered[i]
        return null
    }

    private fun invoke(channelBroadcastScope: ChannelBroadcastScope) {
        val channel = captured as BaseChannel
        channelBroadcastScope.onChannelChanged(channel)
    }
}
