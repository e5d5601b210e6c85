/*
 * Exposes two streams: individual message events and lists of message items.
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import app.message.AbstractMessageItem
import app.message.MessageEvent

public interface MessagesState {
    public fun messagesEvent(): Flow<MessageEvent>
    public fun totalMessages(): Flow<List<AbstractMessageItem>>
}
