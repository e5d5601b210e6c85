package app.channel.group

import chat.listener.ChannelCallback
import chat.message.ChannelChangeInfo
import exception.ApiException

/**
 * What ChannelCallbackWrapper dispatches to its handler: kind 0 tells a [ChannelCallback] the
 * call's error (null on success); the change info is not its to read.
 */
internal class ChangeInfoDispatchLambda(
    private val kind: Int,
    private val changeInfo: ChannelChangeInfo?,
    private val error: ApiException?,
) : (ChannelCallback) -> Unit {
    override fun invoke(handler: ChannelCallback) {
        handler.onResult(error)
    }
}
