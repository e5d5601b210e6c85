/*
 * Pairs the event source with the messages an upsert added, updated and deleted. Only
 * deletedMessages is a var, so it alone can be replaced after construction.
 */
package app.collection

import chat.message.BaseMessage

/**
 * The results from upserting messages into the cache.
 */
internal class MessageCacheUpsertResults(
    val collectionEventSource: CollectionEventType,
    val addedMessages: List<BaseMessage>,
    val updatedMessages: ArrayList<BaseMessage>,
    var deletedMessages: List<BaseMessage>
) {
    override fun toString(): String {
        return "MessageCacheUpsertResults{" +
                "collectionEventSource=" + collectionEventSource +
                ", addedMessages=" + addedMessages +
                ", updatedMessages=" + updatedMessages +
                ", deletedMessages=" + deletedMessages +
                "}"
    }
}
