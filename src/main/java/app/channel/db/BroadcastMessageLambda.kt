/*
 * Forwards one received message and its channel to a single listener's onMessageReceived, for each
 * listener the instance is applied to.
 */
package app.channel.db

import app.channel.group.BaseChannel
import app.channel.handler.ChannelListenerBase as BroadcastScope
import chat.message.BaseMessage

internal class BroadcastMessageLambda(
    private val channel: BaseChannel,
    private val message: BaseMessage,
) : (BroadcastScope) -> Unit {
    override fun invoke(h: BroadcastScope) {
        h.onMessageReceived(channel, message)
    }
}
