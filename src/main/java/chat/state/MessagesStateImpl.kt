/*
 * Keeps the two flows given at construction and returns each one as is. Every caller therefore
 * collects the same underlying flow, with whatever semantics its creator chose.
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import app.message.AbstractMessageItem
import app.message.MessageEvent

public class MessagesStateImpl(
    private val messagesEvent: Flow<MessageEvent>,
    private val totalMessages: Flow<List<AbstractMessageItem>>
) : MessagesState {
    override fun messagesEvent(): Flow<MessageEvent> = messagesEvent
    override fun totalMessages(): Flow<List<AbstractMessageItem>> = totalMessages
}
