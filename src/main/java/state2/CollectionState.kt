package state2

/**
 * A collection's lifecycle (`BaseCollection.setLifecycle`): made, filled from the cache, filled
 * from the server, and disposed, after which it never changes again.
 */
enum class CollectionState {
    CREATED,
    INITIALIZED_CACHE,
    INITIALIZED,
    DISPOSED,
}
