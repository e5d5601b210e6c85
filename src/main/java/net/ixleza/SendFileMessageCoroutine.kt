package net.ixleza

import app.channel.group.BaseChannel
import app.channel.group.ChannelCallbackWrapper
import app.channel.group.ExtendedFileMessageHandlerAdapter
import app.channel.group.SecondaryFileMessageHandlerAdapter
import chat.listener.ExtendedFileMessageHandler
import chat.listener.FileMessageHandler
import chat.listener.SecondaryFileMessageHandler
import com.sendbird.android.params.FileMessageCreateParams
import chat.message.FileMessage
import chat.result.MessageFlowEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Emits the pending file message as Initial first, when there is one. After that it emits whatever
 * the listener sends through this scope.
 */
internal fun BaseChannel.sendFileMessageFlow(
    params: FileMessageCreateParams
): Flow<MessageFlowEvent<FileMessage>> = callbackFlow {
    val listener = ResponseCallbackThree(this)
    ensureNotFeed()
    // Picks the wrapper matching the kind of handler the listener implements
    val handler: FileMessageHandler = when (val callback: Any = listener) {
        is ExtendedFileMessageHandler -> ExtendedFileMessageHandlerAdapter(callback)
        is SecondaryFileMessageHandler -> SecondaryFileMessageHandlerAdapter(callback)
        else -> ChannelCallbackWrapper(listener)
    }
    val fileMessage = messageManager.sendFile(
        channel = this@sendFileMessageFlow,
        params = params.copy(),
        handler = handler
    )
    // sendFile may return null. In that case no Initial event is emitted, and only listener events
    // reach the collector.
    if (fileMessage != null) {
        trySend(MessageFlowEvent.Initial(fileMessage))
    }
    // Suspends until the collector cancels or the channel closes. This keeps the listener able to
    // send results.
    awaitClose()
}
