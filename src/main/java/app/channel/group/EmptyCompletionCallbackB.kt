/*
 * Singleton that answers any ChannelCallback with onResult(null), passing no failure value.
 */
package app.channel.group

import chat.listener.ChannelCallback

internal object EmptyCompletionCallbackB : (ChannelCallback) -> Unit {
    override fun invoke(completionHandler: ChannelCallback): Unit =
        completionHandler.onResult(null)
}
