package app.collection

import app.channel.db.DelegatingChannelListener
import app.channel.group.GroupChannel

class ReactionThreadListener(val collection: MessageCollection) : DelegatingChannelListener() {
    override fun onMessageReceived(channel: GroupChannel, message: BaseMessage?) = Unit

    /**
     * Events are ignored when the collection is disabled, for another channel, or for a message
     * not in the cache.
     */
    override fun onReactionEvent(channel: GroupChannel, reactionEvent: ReactionEvent) {
        if (!collection.isEnabled) {
            return
        }
        if (!collection.isCurrentChannel(channel.url)) {
            return
        }

        val message = collection.messageCache.get(reactionEvent.messageId) ?: return

        // Dispatches only when the update reports a change, so repeated identical events cause no
        // callbacks.
        if (message.updateReaction(reactionEvent)) {
            collection.dispatchChange(listOf(message), channel, CollectionEventType.EVENT_REACTION_UPDATED)
        }
    }

    override fun onThreadInfoUpdated(channel: GroupChannel, threadInfoUpdateEvent: Event) {
        if (!collection.isEnabled) {
            return
        }
        if (!collection.isCurrentChannel(channel.url)) {
            return
        }

        val message = collection.messageCache.get(threadInfoUpdateEvent.messageId) ?: return

        // Dispatches only when the thread info actually changed.
        if (message.updateThreadInfo(threadInfoUpdateEvent)) {
            collection.dispatchChange(listOf(message), channel, CollectionEventType.EVENT_THREAD_INFO_UPDATED);
        }
    }
}
