/*
 * A one-argument function whose action is picked by selector. With 0 it passes the stored message
 * and exception, either of which may be null, to the ResultMessageHandler it is invoked with.
 * Every path returns Unit, and a mistyped argument fails with ClassCastException.
 */
package app.channel.group

import chat.listener.OpenChannelHandlerCallbacks as OpenChannelHandler
import app.handler.ResultMessageHandler
import chat.message.BaseMessage as ResultMessage
import exception.ApiException
import com.sendbird.android.user.User

class BroadcastLambda(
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
