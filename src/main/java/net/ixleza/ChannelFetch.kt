/*
 * Wraps a callback-based channel lookup in a suspend function. getChannel2 suspends and builds a
 * chain of adapters that ends in the coroutine's continuation. It then hands the outer handler
 * either to a GetChannelTask on the channel manager's executor or, on error, straight to
 * DispatchUtilsKt.dispatch. NavigationHandler with case 0 resumes the continuation with a Success
 * value or throws a Failure's error. The nested adapter classes turn plain Kotlin functions into
 * callback objects and compare equal by their wrapped function.
 */
package net.ixleza

import app.async.ExecutorUtils
import app.channel.group.ChannelErrorDispatch
import app.channel.group.ChannelType
import app.data.GetChannelTask
import app.channel.group.GroupChannel
import app.chat2.SendbirdSdk
import exception.ApiException
import exception.InvalidValueException
import app.time.Logger
import app.util2.DispatchUtilsKt
import chat.listener.ChannelCallback
import chat.message.ErrorCallbackFunction
import app.async.ApiResult as ReactionEvent
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

object ChannelFetch {
    @JvmStatic
    suspend fun getChannel2(channelUrl: String): GroupChannel {
        val channel = GroupChannel.ZERO
        return suspendCoroutine { continuation ->
            val listener = ChannelEventListenerAdapter(NavigationHandler(continuation, 0))
            // The chain is built from the inside out: NavigationHandler wraps the continuation,
            // ChannelEventListenerAdapter wraps that, then ResultCallbackBridge. The resulting
            // handler is what the task or the error dispatch receives.
            val handler = ChannelCallbackHandlerAdapter(ResultCallbackBridge(listener, 0))
            val executor = SendbirdSdk.defaultExecutor
            val channelManager = SendbirdSdk.getSdkContext(true).getChannelManager()
            val channelType = ChannelType.GROUP
            Logger.trace("getChannel(channelType: $channelType, isInternal: false, channelUrl: $channelUrl, allowCache: true)")
            // An empty URL never reaches the worker, and its error goes through the same handler
            // as a normal result.
            if (channelUrl.length == 0) {
                val error = InvalidValueException("channelUrl shouldn't be empty.")
                Logger.warn(error.message)
                DispatchUtilsKt.dispatch(handler, ChannelErrorDispatch(null, error))
            } else if (ExecutorUtils.submit(channelManager.executor, GetChannelTask(channelManager, channelType, channelUrl, handler)) == null) {
                // The worker refused the task, so report the failure right away
                val error = ApiException("Couldn't handle getChannel() in worker.", 800220)
                // The error code 800220 marks a task the executor would not accept.
                DispatchUtilsKt.dispatch(handler, ChannelErrorDispatch(null, error))
            }
        }
    }

    class ChannelErrorCallbackAdapter(
        @JvmField val delegate: ErrorCallbackFunction
    ) : ChannelCallback, FunctionAdapter {
        override fun onResult(e: ApiException?) {
            delegate.invoke(e)
        }

        override fun getFunctionDelegate(): Function<*> = delegate
        override fun equals(other: Any?): Boolean = other is ChannelCallback && other is FunctionAdapter && delegate == other.getFunctionDelegate()
        override fun hashCode(): Int = delegate.hashCode()
    }

    class ChannelEventListenerAdapter(
        function: Function1<@ParameterName("e") ReactionEvent<*>, Any?>
    ) : FunctionAdapter {
        @JvmField
        val delegate: Lambda<*> = function as Lambda<*>

        fun onResult(e: ReactionEvent<*>) {
            (delegate as Function1<ReactionEvent<*>, Any?>).invoke(e)
        }

        override fun getFunctionDelegate(): Function<*> = delegate
        override fun equals(other: Any?): Boolean = other is ChannelEventListenerAdapter && delegate == other.getFunctionDelegate()
        override fun hashCode(): Int = delegate.hashCode()
    }
}
