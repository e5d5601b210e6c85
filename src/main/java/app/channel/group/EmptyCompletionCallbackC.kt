/*
 * Singleton function object: invoking it calls the given ChannelCallback's onResult with null.
 */
package app.channel.group

import chat.listener.ChannelCallback

internal object EmptyCompletionCallbackC : (ChannelCallback) -> Unit {
    override fun invoke(completionHandler: ChannelCallback): Unit =
        completionHandler.onResult(null)
}
