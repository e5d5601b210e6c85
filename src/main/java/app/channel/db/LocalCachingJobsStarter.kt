package app.channel.db

import app.data.ChannelManager
import app.logging2.Logger2
import exception.ApiException

/**
 * Starts the local cache's jobs for a connect ([connectId]): the cache's channels and its pending and
 * failed messages are loaded once, and, when the connect reached the server (no [exception]), the channel sync,
 * the message sync and the auto-resender of pending messages start.
 */
internal class LocalCachingJobsStarter(
    private val manager: ChannelManager,
    private val connectId: String,
    private val exception: ApiException?
) : () -> Unit {
    override fun invoke() {
        if (!manager.context.useCache.get()) return
        val cache = manager.syncManager()
        if (manager.cacheLoaded.compareAndSet(false, true)) {
            // The cached channels come into memory (the serializer keeps each it reads), where the
            // changelogs' deletions look for them.
            cache.loadAllChannelsWithoutMemCache()
            cache.loadAllLocalMessages(true)
        }
        if (exception != null) return
        Logger2.debug("[$connectId] start channel sync, message sync and auto-resender")
        cache.startChannelSync(true)
        // The message sync manager's start (cancelAll sizes its pool and starts it).
        cache.cancelAll()
        manager.pendingMessageManager().close()
    }
}
