package chat.state

import Jm.f_2
import app.message.AbstractMessageItem
import app.message.MessageEvent

/**
 * Pairs single message events with the full list of message items.
 */
public interface MessagesState {
    public fun messagesEvent(): f_2<MessageEvent>
    public fun totalMessages(): f_2<List<AbstractMessageItem>>
}
