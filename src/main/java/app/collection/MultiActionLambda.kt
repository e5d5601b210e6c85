/*
 * Picks an action by type: 0 passes the batch's messages to a result callback's onListResult, 1
 * dispatches a channel URL to the stored target, and other types send the stored channel as a
 * one-item list to a broadcaster.
 */
package app.collection

import app.channel.group.GroupChannel
import app.chat.send.MessageBatch
import channel.ChannelInfo
import chat.listener.CollectionCallback as ResultCallback

class MultiActionLambda(
    val value: Any?,
    val type: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (type) {
            0 -> ((value as MessageBatch).messages).let { list ->
                (it as ResultCallback).onListResult(list, null)
                Unit
            }
            // With a null target nothing is dispatched and the channel URL is never read.
            1 -> (it as ChannelInfo).let { channel ->
                (value as ChannelEventTarget?)?.let { target ->
                    ChannelEventDispatcher.dispatch(target, channel.url)
                }
            }
            else -> (value as GroupChannel).let { channel ->
                (it as ChannelBroadcaster).send(listOf(channel))
            }
        }
    }
}
