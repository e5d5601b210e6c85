/*
 * Finishes a pending load by checking the shared error slot: if empty, the wrapper receives the
 * holder's messages and any non-empty upsertToSentMessages list is announced to the collection as
 * EVENT_MESSAGE_SENT with fromEvent true; if set, the wrapper receives null messages and that
 * error.
 */
package app.collection

import app.channel.group.GroupChannel
import app.channel.results.MessageListAdapter
import exception.ApiException

class SendPendingRetryCopy(
    val asyncError: java.util.concurrent.atomic.AtomicReference<ApiException?>,
    val collection: BaseMessageCollection<GroupChannel>,
    val callbackWrapper: MessageListAdapter,
    val resultHolder: java.util.concurrent.atomic.AtomicReference<MessageListHolder>
) : Function1<BaseMessageCollection<GroupChannel>, Unit> {
    override fun invoke(it: BaseMessageCollection<GroupChannel>) {
        val error = asyncError.get()
        if (error == null) {
            val result = resultHolder.get()
            callbackWrapper.onMessagesReceived(result.messages, null)
            // An empty list skips the notification entirely.
            resultHolder.get().upsertToSentMessages.takeIf { it.isNotEmpty() }?.let {
                collection.notifyMessagesUpdated(
                    CollectionEventType.EVENT_MESSAGE_SENT,
                    it,
                    fromEvent = true
                )
            }
            return
        }
        callbackWrapper.onMessagesReceived(null, error)
    }
}
