/*
 * Sends a text message as a Flow. It builds UserMessageCreateParams from the string and passes
 * them to messageManager with a UserMessageSendHandler around ResponseCallbackFour. It emits the
 * returned pending message as Initial, then waits with awaitClose for listener events.
 */
package net.ixleza

import app.channel.group.BaseChannel
import app.channel.group.UserMessageSendHandler
import com.sendbird.android.params.UserMessageCreateParams
import chat.message.ChannelChangeInfo as UserMessage
import chat.result.MessageFlowEvent
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

internal fun BaseChannel.sendUserMessageFlow(
    mMessage: String
): Flow<MessageFlowEvent<UserMessage>> = callbackFlow {
    val listener = ResponseCallbackFour(this)
    ensureNotFeed()
    val params = UserMessageCreateParams(mMessage)
    ensureNotFeed()

    val pendingMessage = messageManager.sendUserMessage(
        channel = this@sendUserMessageFlow,
        params = params.copy(),
        handler = UserMessageSendHandler(
            listener
        )
    )
    // Unlike the file-message flow, the pending message is emitted without a null check.
    trySend(MessageFlowEvent.Initial(pendingMessage))
    awaitClose()
}
