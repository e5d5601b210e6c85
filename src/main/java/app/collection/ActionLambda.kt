/*
 * Routes a stored value by type: 0 hands a fresh ArrayList copy of the holder's messages to a
 * result callback with no error, any other type sends the channel as a one-item list.
 */
package app.collection

import app.channel.group.GroupChannel
import chat.listener.CollectionCallback as ResultCallback

class ActionLambda(
    val value: Any?,
    val type: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (type) {
            0 -> ((value as MessageListHolder).messages).let { list ->
                (it as ResultCallback).onResult(ArrayList(list), null)
                Unit
            }
            else -> (value as GroupChannel).let { channel ->
                (it as ChannelBroadcaster).send(listOf(channel))
            }
        }
    }
}
