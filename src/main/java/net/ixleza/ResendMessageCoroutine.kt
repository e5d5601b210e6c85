/*
 * Resends a user message as a cold Flow. Each collection runs ensureNotFeed and asks
 * messageManager to resend through a MessageSendHandler around a ResponseCallbackOne bound to the
 * flow. It then emits the returned pending message as Initial and stays open until the channel
 * closes or the collector cancels.
 */
package net.ixleza

import app.channel.group.BaseChannel
import app.channel.group.MessageSendHandler
import chat.message.ChannelChangeInfo as UserMessage
import chat.result.MessageFlowEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun BaseChannel.resendMessageFlow(
    mMessage: UserMessage
): Flow<MessageFlowEvent<UserMessage>> = callbackFlow {
    val listener = ResponseCallbackOne(this)
    ensureNotFeed()
    val pendingMessage = messageManager.resendUserMessage(
        channel = this@resendMessageFlow,
        message = mMessage,
        handler = MessageSendHandler(listener)
    )
    trySend(MessageFlowEvent.Initial(pendingMessage))
    awaitClose()
}
