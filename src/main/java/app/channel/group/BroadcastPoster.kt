/*
 * Callback function that wraps a channel-or-error result in a mode-0 ChannelEventDispatch and
 * passes it to resultQueue.dispatch.
 */
package app.channel.group

import app.util2.dispatch
import exception.ApiException
import chat.listener.GroupChannelCallback as CallbackWrapper

class BroadcastPoster(
    private val resultQueue: CallbackWrapper
): (GroupChannel?, ApiException?) -> Unit {
    override fun invoke(channel: GroupChannel?, error: ApiException?) {
        resultQueue.dispatch(ChannelEventDispatch(channel, error, 0))
    }
}
