/*
 * Normalizes the local cache config, starts the SDK connection with a callback that feeds the
 * producer channel, and then suspends until that channel closes. A custom clear order without a
 * comparator falls back to accessed-at order and logs a warning. Config building and connectAsync
 * run under a lock on the SendbirdSdk class, but awaitClose sits outside it, so the lock is not
 * held while waiting.
 */
package channel2

import app.cache.local.ClearOrder
import app.chat2.SendbirdSdk
import app.logging2.Logger2
import chat.query.params.InitParams
import kotlin.math.max
import kotlinx.coroutines.channels.ProducerScope
import sdk.migration.MigrationState
import kotlinx.coroutines.channels.awaitClose

suspend fun InitFlowCoroutine(config: InitParams, channel: ProducerScope<MigrationState>)
{
    val callback = InitFlowCallback(channel)
    synchronized(SendbirdSdk::class.java) {
        val cacheConfig = config.localCacheConfig
        // the cache size never goes below 64
        val maxSize = max(cacheConfig.maxSize, 64L)
        val normalizedCacheConfig = if (cacheConfig.clearOrder == ClearOrder.CUSTOM && cacheConfig.customClearOrderComparator == null)
        {
            Logger2.warn("LocalCacheConfig.clearOrder is set to 'custom', but the LocalCacheConfig.customClearOrderComparator was not set. SDK will use default clearOrder.")
            cacheConfig.copy(maxSize = maxSize, clearOrder = ClearOrder.MESSAGE_COLLECTION_ACCESSED_AT)
        }
        else
        {
            cacheConfig.copy(maxSize = maxSize)
        }
        val initConfig = config.copy(localCacheConfig = normalizedCacheConfig)
        // networkConfig is set again after copy, since a data class copy only carries constructor
        // properties.
        initConfig.networkConfig = config.networkConfig
        SendbirdSdk.connectAsync(initConfig, callback)
    }
    channel.awaitClose()
}
