package net.zalvilix

import app.network.NetworkApi
import app.result.Outcome
import cancellation.CancellationReason
import com.belronex.core.logger.belronexLogger.Payload
import storage.AsyncStore

/**
 * Holds either the set of unique ids used by [CommandDispatcher], an [AsyncStore] that writes are
 * forwarded to, or the [NetworkApi] that cancellation reasons are sent through.
 */
class PendingRequests {
    /**
     * Holds a LinkedHashSet, an AsyncStore or a NetworkApi depending on the constructor used.
     */
    val contents: Any

    constructor(store: AsyncStore) {
        contents = store
    }

    constructor() {
        contents = LinkedHashSet<String>()
    }

    constructor(networkApi: NetworkApi) {
        contents = networkApi
    }

    /**
     * Valid only for an instance built with a store; otherwise the cast throws ClassCastException.
     */
    suspend fun write(key: String, value: Payload) {
        (contents as AsyncStore).write(key, value)
    }

    /**
     * Sends the reason a booking was cancelled. Valid only for an instance built with a NetworkApi.
     */
    suspend fun submitReason(bookingId: String, reason: CancellationReason): Outcome =
        (contents as NetworkApi).sendCancellationReason(bookingId, reason)

    suspend fun addSuspend(bookingId: String, reason: CancellationReason): Outcome = submitReason(bookingId, reason)
}
