/*
 * A Callable that loads a channel by type and url through ChannelManager.getChannel and reports
 * the outcome to handler through Dispatcher. An ApiException is wrapped in the Result, and success
 * delivers a Result whose error is null; the channel itself is not passed on. A non-open channel
 * makes the cast throw ClassCastException, which escapes call().
 */
package app.channel.group

import app.data.ChannelManager
import exception.ApiException
import app.util.Dispatcher
import app.util.Result
import java.util.concurrent.Callable

class ChannelFetchTask(
    private val channelManager: ChannelManager,
    private val type: ChannelType,
    private val url: String,
    private val handler: ChannelCallbackWrapper
) : Callable<Unit> {

    override fun call() {

        val handlerNonMainThread = handler

        lateinit var openChannel: OpenChannel
        try {
            // The fetched channel is required to be an open channel.
            openChannel = ChannelManager.getChannel(channelManager, type, false, url, false, false, false) as OpenChannel
        } catch (exception: ApiException) {
            val failedChannelResult = Result(exception, 1)
            Dispatcher.deliver(handlerNonMainThread, failedChannelResult)
            return
        }

        val successChannelResult = Result(null, 1)
        Dispatcher.deliver(handlerNonMainThread, successChannelResult)
    }
}
