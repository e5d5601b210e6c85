/*
 * Describes how a cache lookup ended: both variants report whether the channel was refreshed, and
 * a miss can also carry an exception from the channel side, possibly null.
 */
package app.collection

import exception.ApiException

sealed interface CacheResult {
    val isChannelRefreshed: Boolean

    data class CacheHit(private val channelRefreshed: Boolean): CacheResult {
        override val isChannelRefreshed: Boolean
            get() = channelRefreshed
    }

    data class CacheMiss(
        private val channelRefreshed: Boolean,
        val channelException: ApiException?)
        : CacheResult {
        override val isChannelRefreshed: Boolean
            get() = channelRefreshed
    }
}
