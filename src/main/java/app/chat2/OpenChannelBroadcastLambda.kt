/*
 * Kind 0 wraps the captured configuration value in UiKitConfiguration and passes it to a UI
 * callback with a null error. Other kinds report the captured channel as changed to an open
 * channel listener. Each kind needs its own captured type, or the cast throws.
 */
package app.chat2

import com.google.gson.r_2
import app.channel.group.BaseChannel
import app.config4.UiKitConfiguration
import channel2.UiKitCallback as OpenChannelBroadcastScope
import chat.listener.OpenChannelEventListener as BroadcastOpenChannelScope

internal class OpenChannelBroadcastLambda(
    private val captured: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return invoke(p1 as OpenChannelBroadcastScope)
            else -> return invoke(p1 as BroadcastOpenChannelScope)
        }
    }

    private fun invoke(channelBroadcastScope: OpenChannelBroadcastScope) {
        val config = captured as r_2
        channelBroadcastScope.onEvent(UiKitConfiguration(config), null)
    }

    private fun invoke(channelBroadcastScope: BroadcastOpenChannelScope) {
        val channel = captured as BaseChannel
        channelBroadcastScope.onChannelChanged(channel)
    }
}
