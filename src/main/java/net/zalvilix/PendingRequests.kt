package net.zalvilix

import com.belronex.core.logger.belronexLogger.Payload
import storage.AsyncStore

/**
 * Holds either the set of unique ids used by [CommandDispatcher] or an [AsyncStore] that writes are forwarded to.
 */
class PendingRequests {
    /**
     * Holds a LinkedHashSet or an AsyncStore depending on the constructor used.
     */
    val contents: Any

    constructor(store: AsyncStore) {
        contents = store
    }

    constructor() {
        contents = LinkedHashSet<String>()
    }

    /**
     * Valid only for an instance built with a store; otherwise the cast throws ClassCastException.
     */
    suspend fun write(key: String, value: Payload) {
        (contents as AsyncStore).write(key, value)
    }
}
