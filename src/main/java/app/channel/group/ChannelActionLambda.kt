/*
 * A selector-driven callback object. With 0 it delivers the stored message and exception to a
 * ResultMessageHandler. With 1 it tells the collection in fArg1 that the GroupChannel in fArg2
 * changed, using the CHANNEL_CHANGELOG event. Every path returns Unit, and a mistyped argument
 * throws ClassCastException.
 */
package app.channel.group

import app.collection.BaseMessageCollection
import app.collection.CacheEventDetail
import app.collection.CollectionEventType
import chat.listener.OpenChannelHandlerCallbacks as OpenChannelHandler
import app.handler.ResultMessageHandler
import chat.message.BaseMessage as ResultMessage
import exception.ApiException
import com.sendbird.android.user.User

class ChannelActionLambda(
    private val selector: Int,
    private val fArg1: Any?,
    private val fArg2: Any?
) : (Any) -> Any {

    override operator fun invoke(p0: Any): Any {

        when (selector) {
            0 -> {
                val that = p0 as ResultMessageHandler
                val message = fArg1 as ResultMessage?
                val exception = fArg2 as ApiException?
                that.onResult(message, exception)
                return Unit
            }

            1 -> {
                // p0 is only type-checked here; the notification goes to the collection given at
                // construction, not to p0.
                p0 as BaseMessageCollection<*>
                val eventType = CollectionEventType.CHANNEL_CHANGELOG
                val detail = CacheEventDetail.SignalEventRed

                val channel = fArg2 as GroupChannel
                val channelUrl = channel.url

                (fArg1 as BaseMessageCollection<*>).notifyChannelChange(eventType, detail, channelUrl)
                return Unit
            }

            else -> {
                // Only the argument types are checked; nothing else is done.
                p0 as OpenChannelHandler
                fArg1 as OpenChannel
                fArg2 as User
                return Unit
            }
        }
    }
}
