/*
 * Answers a message list handler according to the collection's lifecycle: before full
 * initialization it gets error 800100, after disposal error 800600, and in every other state an
 * empty list with no error.
 */
package app.collection

import app.channel.group.GroupChannel
import app.handler.MessageListListener as StatusHandler
import chat.message.BaseMessage as PendingMessage
import exception.ApiException
import state2.CollectionState as CollectionStatus

class CollectionStatusCheck(
    val collection: BaseMessageCollection<GroupChannel>) : Function1<StatusHandler, Unit> {
    override fun invoke(it: StatusHandler) {
        when (collection.getLifecycle()) {
            // INITIALIZED_CACHE still counts as uninitialized here, so a collection loaded only
            // from cache yields the 800100 error.
            CollectionStatus.CREATED,
            CollectionStatus.INITIALIZE_STARTED,
            CollectionStatus.INITIALIZED_CACHE -> it.onMessagesReceived(null,
                ApiException("Collection has not been initialized.", 800100))
            CollectionStatus.DISPOSED -> it.onMessagesReceived(null,
                ApiException("Collection has been disposed.", 800600))
            else -> it.onMessagesReceived(emptyList<PendingMessage>(), null)
        }
    }
}
