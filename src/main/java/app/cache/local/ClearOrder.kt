package app.cache.local

/**
 * Defines the order in which cached channels are cleared.
 */
enum class ClearOrder {
    /**
     * The channels are cleared in the custom order defined by the [Comparator] provided in [LocalCacheConfig.customClearOrderComparator].
     */
    CUSTOM,

    /**
     * The channels are cleared in the order of the last accessed time of the messages in the channel.
     */
    MESSAGE_COLLECTION_ACCESSED_AT
}
