package app.collection

import app.channel.group.GroupChannel
import app.util2.dispatch

/** Takes channels a collection lambda's other kind hands on (`ActionLambda`, `MultiActionLambda`). */
interface ChannelBroadcaster {
    fun send(channels: List<GroupChannel>)
}

/** Is told of a channel by its URL (`MultiActionLambda`'s kind 1). */
fun interface ChannelEventTarget {
    fun onChannel(channelUrl: String)
}

/** Tells a [ChannelEventTarget] of a channel later, as the SDK hands on its answers. */
object ChannelEventDispatcher {
    fun dispatch(target: ChannelEventTarget, channelUrl: String) = target.dispatch { it.onChannel(channelUrl) }
}
