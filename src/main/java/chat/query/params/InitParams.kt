/*
 * Carries SDK start-up settings; withLocalCacheConfig returns a data-class copy with a new cache
 * config and leaves this instance unchanged.
 */
package chat.query.params

import android.content.Context
import app.cache.local.LocalCacheConfig
import app.logging2.LogLevel
import network.NetworkConfig

data class InitParams(
    val appId: String,
    val context: Context,
    val useCaching: Boolean,
    var logLevel: LogLevel,
    var isForeground: Boolean,
    var appVersion: String?,
    var localCacheConfig: LocalCacheConfig,
    val useDnsFallback: Boolean
) {
    /**
     * Declared outside the constructor, so equals ignores it, and copy(), including
     * withLocalCacheConfig, gives the result a fresh NetworkConfig() rather than this one.
     */
    var networkConfig = NetworkConfig()

    fun withLocalCacheConfig(config: LocalCacheConfig): InitParams =
        this.copy(localCacheConfig = config)
}
