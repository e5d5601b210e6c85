/*
 * Reports the held messages as added, with source MESSAGE_FILL, through the captured handler; the
 * collection passed to invoke is ignored.
 */
package app.collection

import app.channel.group.BaseChannel
import chat.message.BaseMessage

class FillMessagesNotifier(private val handler: BaseMessageCollection<BaseChannel>, private val messages: ArrayList<BaseMessage>) :
    Function1<BaseMessageCollection<BaseChannel>, Unit> {
    override fun invoke(it: BaseMessageCollection<BaseChannel>) {
        handler.notifyMessagesAdded(CollectionEventType.MESSAGE_FILL, messages, true)
    }
}
