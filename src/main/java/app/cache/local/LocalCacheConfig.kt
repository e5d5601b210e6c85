package app.cache.local

import java.util.Comparator

/**
 * Represents the configuration for the implementation of the local cache feature.
 *
 * @property maxSize The maximum amount of messages that the local cache can hold.
 * @property clearOrder The order in which the cached channels are cleared.
 * @property customClearOrderComparator The [Comparator] to use when the [clearOrder] is [CUSTOM] to determine the order in which the cached channels are cleared.
 * @property enableAutoResend The flag indicating whether to automatically resend the messages that have failed.
 */
data class LocalCacheConfig @JvmOverloads constructor(
    var maxSize: Long = DEFAULT_MAX_SIZE,
    var clearOrder: ClearOrder = DEFAULT_CLEAR_ORDER,
    var customClearOrderComparator: Comparator<CachedChannelInfo>? = null,
    var enableAutoResend: Boolean = DEFAULT_ENABLE_AUTO_RESEND
) {
    /**
     * The defaults are private, so callers get them only by leaving out constructor arguments.
     */
    companion object {
        /**
         * The default maximum amount of messages that the local cache can hold.
         */
        private const val DEFAULT_MAX_SIZE: Long = 256

        /**
         * The default order in which the cached channels are cleared.
         */
        private val DEFAULT_CLEAR_ORDER: ClearOrder = ClearOrder.MESSAGE_COLLECTION_ACCESSED_AT

        /**
         * The flag indicating whether to automatically resend the messages that have failed.
         */
        private const val DEFAULT_ENABLE_AUTO_RESEND: Boolean = true
    }

    // The comparator takes no part in equality.
    override fun equals(other: Any?): Boolean {
        // Same instance is always equal, which skips the field checks.
        if (this === other) return true
        // A subclass or null never equals this config.
        if (javaClass != other?.javaClass) return false
        other as LocalCacheConfig
        // Only maxSize, clearOrder and enableAutoResend decide equality.
        if (maxSize != other.maxSize) return false
        if (clearOrder != other.clearOrder) return false
        return enableAutoResend == other.enableAutoResend
    }

    /**
     * Leaves out enableAutoResend, so configs differing only there share a hash, which equals
     * still tells apart.
     */
    override fun hashCode(): Int {
        // Example: maxSize 256 gives 31 * 256 = 7936 plus the clearOrder hash.
        return 31 * maxSize.hashCode() + clearOrder.hashCode()
    }

    /**
     * Prints sqlCipherConfig as null always, though this class holds no such field.
     */
    override fun toString(): String {
        return "LocalCacheConfig(sqlCipherConfig=null, maxSize=$maxSize, clearOrder=$clearOrder, " +
            "customClearOrderComparator=$customClearOrderComparator, enableAutoResend=$enableAutoResend)"
    }
}
