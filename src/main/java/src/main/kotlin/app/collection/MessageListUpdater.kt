package app.collection

import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.channel.group.OpenChannel
import chat.message.BaseMessage

class MessageListUpdater(
    private val messages: List<BaseMessage>,
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventType
) : Function1<CollectionListener, Unit> {
    override fun invoke(listener: CollectionListener) {
        if (listener is GroupCollectionListener) {
            if (channel is GroupChannel) {
                // The first message's sending status stands for the whole batch, so the list must
                // not be empty.
                listener.onMessagesUpdated(MessageContext2(collectionEventSource, messages[0].sendingStatus), channel, messages)
            }
        } else if (listener is OpenCollectionListener) {
            if (channel is OpenChannel) {
                listener.onMessagesUpdated(NotificationContext(collectionEventSource), channel, messages)
            }
        }
    }
}
