/*
 * Callable that loads a group channel through ChannelManager.getChannel and reports through
 * resultQueue.dispatch either the channel with a null error or null with the caught ApiException.
 */
package app.channel.group

import app.data.ChannelManager
import app.util2.dispatch
import chat.listener.GroupChannelCallback
import exception.ApiException
import chat.listener.GroupChannelCallback as CallbackWrapper
import java.util.concurrent.Callable

class ChannelCreateTask(
    private val client: ChannelManager,
    private val type: ChannelType,
    private val channelUrl: String,
    private val resultQueue: CallbackWrapper
): Callable<Unit> {
    override fun call() {
        val channel = try {
            ChannelManager.getChannel(client, type, true, channelUrl, true, true, false) as GroupChannel
        } catch (e: ApiException) {
            this.resultQueue.dispatch { callback: GroupChannelCallback -> callback.onResult(null, e) }
            // Returning here keeps the callback from also getting a success call. Exceptions other
            // than ApiException, including a failed GroupChannel cast, leave call() with nothing
            // dispatched.
            return
        }

        this.resultQueue.dispatch { callback: GroupChannelCallback -> callback.onResult(channel, null) }
    }
}
