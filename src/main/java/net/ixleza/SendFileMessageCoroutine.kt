/*
 * Sends a file message as a Flow of MessageFlowEvent. On collection it runs ensureNotFeed and
 * wraps a ResponseCallbackThree, bound to the flow, in the handler adapter that matches its
 * interfaces. It then starts the send through messageManager, emits Initial when a message object
 * comes back, and keeps the flow open with awaitClose while the listener delivers later events.
 */
package net.ixleza

import app.channel.group.BaseChannel
import app.util2.ForwardingListener as ChannelCallbackWrapper
import app.util2.DispatchingListener as ExtendedFileMessageHandlerAdapter
import app.util2.DispatchingCallback as SecondaryFileMessageHandlerAdapter
import chat.listener.ThrottledParticipantCallback as ExtendedFileMessageHandler
import chat.listener.ParticipantCallback as FileMessageHandler
import chat.listener.StatusParticipantCallback as SecondaryFileMessageHandler
import com.sendbird.android.params.FileMessageCreateParams
import chat.message.FileMessage
import chat.result.MessageFlowEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun BaseChannel.sendFileMessageFlow(
    params: FileMessageCreateParams
): Flow<MessageFlowEvent<FileMessage>> = callbackFlow {
    val listener = ResponseCallbackThree(this)
    // Runs before any send starts, so a failing check ends the flow with its exception and nothing
    // is sent.
    ensureNotFeed()
    // Picks the wrapper matching the kind of handler the listener implements
    val handler: FileMessageHandler = when (val callback: Any = listener) {
        is ExtendedFileMessageHandler -> ExtendedFileMessageHandlerAdapter(callback)
        is SecondaryFileMessageHandler -> SecondaryFileMessageHandlerAdapter(callback)
        else -> ChannelCallbackWrapper(listener)
    }
    // The ExtendedFileMessageHandler test above comes first, so a listener implementing both
    // handler kinds gets ExtendedFileMessageHandlerAdapter.
    val fileMessage = messageManager.sendFileMessage(
        channel = this@sendFileMessageFlow,
        params = params.copy(),
        handler = handler
    )
    // sendFileMessage may return null. In that case no Initial event is emitted, and only listener events
    // reach the collector.
    if (fileMessage != null) {
        trySend(MessageFlowEvent.Initial(fileMessage))
    }
    // Without awaitClose the builder block would return while the listener still has events to
    // send, and callbackFlow fails with IllegalStateException.
    awaitClose()
}
