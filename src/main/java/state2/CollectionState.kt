package state2

/**
 * A collection's lifecycle (`BaseCollection.setLifecycle`): made, filled from the cache, filled
 * from the server, and disposed, after which it never changes again.
 */
enum class CollectionState {
    CREATED,
    /** Named by the message collections' status checks (`CollectionStatusCheck`); nothing sets it yet. */
    INITIALIZE_STARTED,
    INITIALIZED_CACHE,
    INITIALIZED,
    DISPOSED;

    /** Whether the cache's messages have been handed on (a message collection's `hasNext`/`hasPrevious` answer from then on). */
    fun initializeCache(): Boolean = this == INITIALIZED_CACHE || this == INITIALIZED

    /** Whether the initialization has started, which lets the local pending and failed messages through. */
    fun initializeStarted(): Boolean = this != CREATED && this != DISPOSED

    /** Whether the initialization has finished. */
    fun initializeDone(): Boolean = this == INITIALIZED
}
