/*
 * Wraps one of two deferred actions, chosen by kind, behind a one-argument function type. Kind 0
 * ignores its argument and reports an invalid App ID error to the captured InitFlowCallback. Any
 * other kind tells the given channel listener that the captured channel was deleted.
 */
package app.chat2

import app.channel.group.BaseChannel
import app.logging2.Logger2
import chat.listener.ChannelEventListener as ChannelBroadcastScope
import channel2.InitFlowCallback
import exception.InvalidValueException

internal class AppIdErrorLambda(
    private val captured: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return invoke()
            else -> return invoke(p1 as ChannelBroadcastScope)
        }
    }

    private fun invoke() {
        val e = InvalidValueException("App ID should contain a valid value.")
        Logger2.error(e.message)
        // captured must be an InitFlowCallback for kind 0 and a BaseChannel otherwise, or the cast
        // throws.
        val initFlowCallback = captured as InitFlowCallback
        initFlowCallback.onError(e)
    }

    private fun invoke(channelBroadcastScope: ChannelBroadcastScope) {
        val channel = captured as BaseChannel
        channelBroadcastScope.onChannelDeleted(channel.url, channel.channelType)
    }
}
