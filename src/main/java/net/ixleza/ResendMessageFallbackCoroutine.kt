package net.ixleza

import app.channel.group.BaseChannel
import app.util2.ForwardingListener as ChannelCallbackWrapper
import app.util2.DispatchingListener as ExtendedFileMessageHandlerAdapter
import app.util2.DispatchingCallback as SecondaryFileMessageHandlerAdapter
import chat.listener.ThrottledParticipantCallback as ExtendedFileMessageHandler
import chat.listener.ParticipantCallback as FileMessageHandler
import chat.listener.StatusParticipantCallback as SecondaryFileMessageHandler
import chat.message.FileMessage
import chat.result.MessageFlowEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun BaseChannel.resendMessageFlow(
    mFileMessage: FileMessage
): Flow<MessageFlowEvent<FileMessage>> = callbackFlow {
    val listener = ResponseCallbackTwo(this)
    // Runs before the handler is chosen and before prepareFileMessage is called.
    ensureNotFeed()
    // Picks the wrapper matching the kind of handler the listener implements
    val handler: FileMessageHandler = when (val callback: Any = listener) {
        is ExtendedFileMessageHandler -> ExtendedFileMessageHandlerAdapter(callback)
        is SecondaryFileMessageHandler -> SecondaryFileMessageHandlerAdapter(callback)
        else -> ChannelCallbackWrapper(listener)
    }

    val fileMessage = messageManager.prepareFileMessage(
        channel = this@resendMessageFlow,
        params = mFileMessage,
        handler = handler
    )
    // prepareFileMessage may return null. In that case no Initial event is emitted, and the flow only
    // receives what the listener sends.
    if (fileMessage != null) {
        trySend(MessageFlowEvent.Initial(fileMessage))
    }
    // Keeps the flow open until it is cancelled or closed, so listener events can still be
    // delivered.
    awaitClose()
}
