/*
 * Completes an asynchronous message load: with no recorded error it hands the held messages to the
 * callback wrapper and, when the holder has messages to upsert as sent, notifies the collection
 * under EVENT_MESSAGE_SENT; otherwise it reports the stored error with null messages.
 */
package app.collection

import app.channel.group.GroupChannel
import app.channel.results.MessageListAdapter
import java.util.concurrent.atomic.AtomicReference
import exception.ApiException
import app.logging2.Logger2

class SendPendingRetry(
    val asyncError: AtomicReference<ApiException?>,
    val collection: BaseMessageCollection<GroupChannel>,
    val callbackWrapper: MessageListAdapter,
    val resultHolder: AtomicReference<MessageListHolder>
) : Function1<BaseMessageCollection<GroupChannel>, Unit> {
    override fun invoke(it: BaseMessageCollection<GroupChannel>) {
        val error = asyncError.get()
        if (error == null) {
            val result = resultHolder.get()
            // The callback runs before the SENT notification, so listeners see the list first.
            callbackWrapper.onMessagesReceived(result.messages, null)
            resultHolder.get().upsertToSentMessages.takeIf { it.isNotEmpty() }?.let {
                Logger2.log("notify updated (SENT)")
                collection.notifyMessagesUpdated(
                    CollectionEventType.EVENT_MESSAGE_SENT,
                    it,
                    fromEvent = true)
            }
            return
        }
        callbackWrapper.onMessagesReceived(null, error)
    }
}
