package app.chat.send

import app.data.MessageChangeResult
import chat.message.BaseMessage

/**
 * A page of a channel's messages as `MessageRepository` loaded it (its `loadNext2`, `loadPrevious2`,
 * `loadMessages2`): where it came from, the page, and for a server page the cache's upsert results.
 */
class MessageFetchResult(
    @JvmField val source: MessageLoadSource,
    @JvmField val batch: MessageBatch,
    @JvmField val succeeded: List<MessageChangeResult>,
    @JvmField val requestedFetch: Boolean,
    @JvmField val hasPrevious: Boolean?
) {
    val messages: List<BaseMessage> get() = batch.messages
}

/** Where a page of messages came from; a gap fill goes on only over a continuous one. */
sealed class MessageLoadSource(private val continuous: Boolean) {
    fun isContinuous(): Boolean = continuous

    /** The cache, whose chunk covers the page. */
    object Cache : MessageLoadSource(true)

    /** The cache, answered when the server failed; it may have holes. */
    object CacheFallback : MessageLoadSource(false)

    /** The chat server; continuous when the page joins the cached chunk. */
    class Api(continuous: Boolean) : MessageLoadSource(continuous)
}
