/*
 * Notifies the stored collection that the upserted pending messages were updated under
 * EVENT_MESSAGE_SENT, with the flag marking them as coming from an event.
 */
package app.collection

import app.channel.group.GroupChannel
import chat.message.BaseMessage

class MessageSentBroadcaster(
    val collection: BaseMessageCollection<GroupChannel>,
    val upsertedPendingMessages: ArrayList<BaseMessage>)
    : Function1<BaseMessageCollection<GroupChannel>, Unit> {

    override fun invoke(it: BaseMessageCollection<GroupChannel>) {
        collection.notifyMessagesUpdated(
            CollectionEventType.EVENT_MESSAGE_SENT,
            upsertedPendingMessages,
            true)
    }
}
