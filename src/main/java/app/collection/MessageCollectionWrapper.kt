package app.collection

import app.channel.group.GroupChannel
import chat.listener.CollectionCallback
import chat.listener.GroupChannelHandlerCallbacks

/**
 * A channel screen's message collection with its channel, as the screen's message list drives it
 * (`DefaultMessageListRepository`'s updater): initialized once with the answers of its first load,
 * its change handler set and cleared, cleaned up when the list ends. [channel] is the channel the
 * list's items are resolved against; the list's change handler sets it as the channel changes.
 */
class MessageCollectionWrapper(val messageCollection: BaseMessageCollection<GroupChannel>, var channel: GroupChannel) {
    /** Loads the first messages as [policy] says (the cache's to [handler]'s `onListResult`, the server's to its `onResult`). */
    internal fun initialize(policy: CacheStrategyType, handler: CollectionCallback) = messageCollection.initialize(policy, handler)

    /** The handler told of the messages added, updated and deleted after the first load; null: none. */
    fun setCallback(handler: GroupChannelHandlerCallbacks?) {
        messageCollection.eventHandler = handler
    }

    fun cleanUp() = messageCollection.dispose4(false)

    fun hasNext() = messageCollection.hasNext()

    fun hasPrevious() = messageCollection.hasPrevious()

    /** Whether messages newer than the list's are still to load: the list shows its unsent messages, at its newest end, only while none are. */
    fun isConnected() = messageCollection.hasNext()

    /** The channel as the list now knows it, which its items' read and delivery states are resolved against. */
    fun channelState(): GroupChannel = channel
}
