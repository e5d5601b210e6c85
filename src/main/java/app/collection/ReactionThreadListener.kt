/*
 * Keeps a collection's cached messages current when reactions or thread info change. Each handler
 * ignores events until the collection is initialized and events for channels other than its own,
 * looks the message up in the cache, applies the event, and only when applying reports a change
 * calls onMessageUpdated with the matching event type.
 */
package app.collection

import app.channel.db.DelegatingChannelListener
import app.channel.group.BaseChannel
import chat.message.BaseMessage
import chat.message.ReactionEvent
import chat.message.ThreadInfoUpdateEvent as Event

class ReactionThreadListener(val collection: BaseMessageCollection<*>) : DelegatingChannelListener() {
    /**
     * Returns Unit without touching the collection.
     */
    override fun onMessageReceived(channel: BaseChannel, message: BaseMessage?) = Unit

    override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
        if (!collection.isInitialized) {
            return
        }
        if (!collection.isCurrentChannel(channel.url)) {
            return
        }

        // A message absent from the cache is dropped; nothing is fetched for it.
        val message = collection.cachedMessages.getMessageById(reactionEvent.messageId) ?: return

        if (message.applyReactionEvent(reactionEvent)) {
            collection.onMessageUpdated(listOf(message), channel, CollectionEventType.EVENT_REACTION_UPDATED)
        }
    }

    override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: Event) {
        if (!collection.isInitialized) {
            return
        }
        if (!collection.isCurrentChannel(channel.url)) {
            return
        }

        // As with reactions, only messages already cached can be updated.
        val message = collection.cachedMessages.getMessageById(threadInfoUpdateEvent.messageId) ?: return

        if (message.applyEvent(threadInfoUpdateEvent)) {
            collection.onMessageUpdated(listOf(message), channel, CollectionEventType.EVENT_THREAD_INFO_UPDATED);
        }
    }
}
