/*
 * Reports one message as added, with source LOCAL_MESSAGE_PENDING_CREATED, through the captured
 * handler. The collection passed to invoke is ignored.
 */
package app.collection

import app.channel.group.BaseChannel
import chat.message.BaseMessage

class PendingCreatedNotifier(private val handler: BaseMessageCollection<BaseChannel>, private val message: BaseMessage) :
    Function1<BaseMessageCollection<BaseChannel>, Unit> {
    override fun invoke(it: BaseMessageCollection<BaseChannel>) {
        handler.notifyMessagesAdded(
            CollectionEventType.LOCAL_MESSAGE_PENDING_CREATED,
            listOf(message), true
        )
    }
}
