/*
 * Tells the stored collection that the upserted failed messages were updated under
 * EVENT_MESSAGE_SENT, with the event flag set to true.
 */
package app.collection

import app.channel.group.GroupChannel
import chat.message.BaseMessage

class MessageSentNotifier(
    val collection: BaseMessageCollection<GroupChannel>,
    val upsertedFailedMessages: ArrayList<BaseMessage>) : Function1<BaseMessageCollection<GroupChannel>, Unit> {
    override fun invoke(it: BaseMessageCollection<GroupChannel>) {
        collection.notifyMessagesUpdated(CollectionEventType.EVENT_MESSAGE_SENT, upsertedFailedMessages, true)
    }
}
