package chat.state

import Jm.f_2
import app.message.AbstractMessageItem
import app.message.MessageEvent

/**
 * Constructor takes the event holder first, then the list; both getters return them unchanged.
 */
public class MessagesStateImpl(
    private val messagesEvent: f_2<MessageEvent>,
    private val totalMessages: f_2<List<AbstractMessageItem>>
) : MessagesState {
    override fun messagesEvent(): f_2<MessageEvent> = messagesEvent
    override fun totalMessages(): f_2<List<AbstractMessageItem>> = totalMessages
}
