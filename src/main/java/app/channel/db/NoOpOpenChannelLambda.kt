package app.channel.db

import chat.listener.OpenChannelHandlerCallbacks as OpenChannelBroadcastScope

// Does nothing with the open channel handler.
internal class NoOpOpenChannelLambda : (OpenChannelBroadcastScope) -> Unit {
    /**
     * Open channel handlers get nothing for this event.
     */
    override fun invoke(output: OpenChannelBroadcastScope) {
        // no-op
    }
}
