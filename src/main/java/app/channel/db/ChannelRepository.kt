/*
 * Pages group channels for one list query, either straight from the query's blocking API call or,
 * when the context's cache flag is set, from the channel cache limited to what the background
 * channel sync has covered for the query's order. load drives each page: it calls loadFromCache in
 * a loop and sorts the result. While the sync is unfinished and the page is short, it waits,
 * restarts the sync or falls back to the API. seenChannelUrls persists across calls, so later
 * pages skip channels already returned. requestChangeLogs runs change-log fetching on this
 * repository's executor, and dispose releases that sync and stops the executor.
 */
package app.channel.db

import app.data.ChannelManager
import app.data.DataSource
import sdk.connection.SendbirdContext
import app.async.ThreadUtils
import app.channel.group.GroupChannel
import app.channel.query.GroupChannelListQuery
import app.collection.UpdateAction
import app.collection.UpdateActionCalculator
import app.logging2.Logger2
import app.sync.ChannelChangeLogsSync
import exception.ApiException
import app.async.ExecutorUtils
import app.changelog.ChangelogTokenStore
import app.collection.ChangelogResultHandler
import chat.query.params.ChangeLogsParams

class ChannelRepository(
    private val config: SendbirdContext,
    private val repositories: ChannelManager,
    query: GroupChannelListQuery
) {
    private val cacheEnabled = true
    private val executor = ThreadUtils.createSingleThreadExecutor("cr-clse")

    @JvmField internal val query = query.copy(resetPagination = true)

    /**
     * URLs that load has already returned. loadFromCache drops them so a channel is not handed out
     * twice across pages, and the API fallback compares its results against them.
     */
    private val seenChannelUrls: MutableSet<String> = mutableSetOf()

    @JvmField internal var cacheHandle: ChannelChangeLogsSync? = null

    init {
        Logger2.debug("useCache: ${config.useCache.get()}")
        // Starting the sync here lets the first cached load find synced channels.
        if (config.useCache.get()) {
            startChannelSync()
        }
    }

    /**
     * Returns (hasMore, channels). Synchronized so concurrent calls cannot interleave their
     * updates to seenChannelUrls and the query's paging.
     */
    @Synchronized
    fun load(oldest: GroupChannel?): Pair<Boolean, List<GroupChannel>> {
        return if (!config.useCache.get()) {
            Logger2.debug(">> ChannelRepository::load() from API")
            val channels = query.nextBlocking()
            Pair(query.hasNext, channels)
        } else {
            Logger2.debug(">> ChannelRepository::load() from cache")
            var hasMore: Boolean
            var networkConnected: Boolean
            val channels = mutableListOf<GroupChannel>()

            var loopCount = 1
            do {
                // Continues after the last channel gathered in this call, or after the caller's
                // oldest on the first pass.
                val anchor: GroupChannel? = channels.lastOrNull() ?: oldest
                val isSyncCompleted = repositories.channelCache.isChannelSyncComplete()

                val loadedChannels = loadFromCache(anchor, isSyncCompleted)
                hasMore = loadedChannels.first
                channels += loadedChannels.second

                channels.sortWith(ChannelSortComparator(this))

                networkConnected = !config.isNetworkDisconnected.get()
                // The loop repeats only while all three hold. For example, with limit 20, 5
                // channels, an unfinished sync and the network up, it goes round again.
                val shouldUseAPI = !isSyncCompleted && channels.size < query.limit && networkConnected

                loopCount++
                Logger2.devFormat(
                    "++ loop count=$loopCount, hasMore=$hasMore, " +
                            "channelsSize=${channels.size}, " +
                            "isSyncCompleted=$isSyncCompleted, " +
                            "networkConnected=$networkConnected, " +
                            "shouldLoadNext=$shouldUseAPI, " +
                            "syncRunning: ${repositories.channelCache.isSyncRunning(query.order)}"
                )

                if (shouldUseAPI) {
                    // If no sync is running for this order, it restarts one and ends the page
                    // early with hasMore true so the caller asks again. With nothing gathered, it
                    // throws 800220 instead.
                    if (!repositories.channelCache.isSyncRunning(query.order)) {
                        Logger2.debug("ChannelSyncManager is not running this order. Manually changing hasMore=true to let it load again.")
                        startChannelSync()
                        if (channels.isEmpty()) {
                            throw ApiException("Failed to retrieve channels.", 800220)
                        } else {
                            return Pair(true, channels)
                        }
                    }

                    // fall back to the API when a filtered query has already been synced at least once.
                    val attemptCount = repositories.channelCache.getRetryCount(query.order)
                    if (query.hasFilters() && attemptCount > 0) {
                        Logger2.debug(">> ChannelRepository::load() query has filter and channel synced more than once(count: $attemptCount). trying to fetch channels by API.")
                        try {
                            val result = query.nextBlocking()
                            val posLv4 = result.map { it.url }

                            // skip the API result when all of its channels have already been loaded.
                            val hasSeen =
                                posLv4.subtract(seenChannelUrls).isEmpty() && query.hasNext
                            if (!hasSeen) {
                                seenChannelUrls.addAll(posLv4)
                                return Pair(query.hasNext, result)
                            }
                        } catch (e: ApiException) {
                            // fallback failed. continue trying to load channels from cache.
                            Logger2.debug("Failed to fetch channels by API. $e")
                        }
                    }

                    // Gives the sync time between passes. loopCount is 2 after the first pass, so
                    // this gives up on the 20th pass, after about 10 seconds of sleeping,
                    // returning what it has with hasMore true.
                    Thread.sleep(500)
                    if (loopCount > 20) {
                        if (channels.isEmpty()) {
                            throw ApiException("Failed to retrieve channels ($loopCount).", 800220)
                        }
                        return Pair(true, channels)
                    }
                }
            } while (shouldUseAPI)

            // Recorded so the next load excludes these channels.
            seenChannelUrls.addAll(channels.map { it.url })

            // When offline, hasMore is forced to true so this page is not treated as the end of
            // the list.
            hasMore = if (networkConnected) hasMore else true
            Pair(hasMore, channels)
        }
    }

    /**
     * Reads up to query.limit channels after min from the cache and drops those already seen.
     * Before the sync completes, it also drops channels the sync has not confirmed. It then
     * rereads each channel through the cache and trims the result to the limit.
     */
    private fun loadFromCache(min: GroupChannel?, syncCompleted: Boolean): Pair<Boolean, List<GroupChannel>> {
        Logger2.debug(">> ChannelRepository::loadFromCache() oldest: (${min?.url}, ${min?.name}), syncCompleted: $syncCompleted")
        val cacheLoader =
            repositories.channelCache.loadChannelsWithoutCache(query, query.limit, min)
        val nonDuplicateChannels = cacheLoader
            .filter { !seenChannelUrls.contains(it.url) }

        Logger2.debug(
            ">> ChannelRepository::loadFromCache() loadedCount: ${cacheLoader.size}, " +
                    "duplicateRemoved: ${nonDuplicateChannels.size}, " +
                    "limit: ${query.limit}"
        )

        val filteredChannels: List<GroupChannel> = if (syncCompleted) {
            nonDuplicateChannels
        } else {
            // Until the sync completes, only channels whose URLs the sync recorded for this order
            // are kept.
            val syncedChannels =
                repositories.channelCache.getSyncedChannelUrls(query.order)
                    .let { syncedChannelUrls -> nonDuplicateChannels.filter { it.url in syncedChannelUrls } }

            Logger2.debug("duplicateRemoved: ${nonDuplicateChannels.size}, syncedChannels: ${syncedChannels.size}")

            val oldestSyncedChannel = repositories.channelCache.getOldestChannelData(query.order)
            Logger2.debug("oldestSyncedSortComparisonData: $oldestSyncedChannel")
            // Of those, only channels the calculator classifies as ADD against the oldest synced
            // sort data survive. Without that data, none do.
            oldestSyncedChannel?.let {
                syncedChannels.groupBy { channel ->
                    UpdateActionCalculator.calculateUpdateAction2(
                        ChannelSortParams(
                            order = query.order,
                            channel = channel,
                            baseValue = it,
                            hasMore = true,
                            listEmpty = false,
                            channelBelongsTo = query::matches,
                            containsChannel = { newChannel ->
                                seenChannelUrls.contains(newChannel.url)
                            }
                        )
                    )
                }[UpdateAction.ADD] ?: emptyList()
            } ?: run {
                Logger2.debug("oldest comparison data null")
                listOf()
            }
        }.also { Logger2.debug("++ filteredChannel size: ${it.size}, limit: ${query.limit}") }

        val channels = filteredChannels
            .mapNotNull {
                // Each channel is upserted into memory and read back. A result that is not a
                // GroupChannel is dropped.
                repositories.channelCache.upsertChannel(it, DataSource.MEMORY)
                repositories.channelCache.getChannel(it.url) as? GroupChannel
            }
        if (channels.isEmpty()) {
            // An empty page still reports more while the sync is unfinished, so paging continues.
            return Pair(!syncCompleted, emptyList())
        }

        val limitedChannels = channels.subList(0, minOf(query.limit, channels.size))
        // A full page always reports more. A short one reports more only while the sync is
        // unfinished. For example, with limit 20, 12 channels and a complete sync, it reports
        // false.
        val hasMore = if (limitedChannels.size < query.limit) {
            !syncCompleted
        } else {
            true
        }.also {
            Logger2.debug("++ results.size=${limitedChannels.size}, isSyncCompleted=$syncCompleted, hasMore=$it")
        }

        return Pair(hasMore, limitedChannels)
    }

    private fun startChannelSync() {
        Logger2.debug("startChannelSync. disabled: ${false}, syncCompleted: ${repositories.channelCache.isChannelSyncComplete()}")
        // A sync for this query, with ignoreCache set, is created only while syncing is
        // incomplete. The start call below always runs and is passed cacheEnabled, which is true.
        if (!repositories.channelCache.isChannelSyncComplete()) {
            repositories.channelCache.createChannelSync(query).ignoreCache = true
        }
        repositories.channelCache.startChannelSync(cacheEnabled)
    }

    /** The channel URLs [load] has handed out; the collection adds what it adds and drops what it updates. */
    fun getSeenChannelUrls(): MutableSet<String> = seenChannelUrls

    /**
     * Fetches the group channels' change logs since [tokenStore]'s token (else its timestamp) on this
     * repository's thread, handing [handler] each page, or the error that ends them.
     */
    fun requestChangeLogs(tokenStore: ChangelogTokenStore, handler: ChangelogResultHandler, keepInMem: Boolean) {
        // The change-log params carry over the query's includeEmpty and includeFrozen settings.
        val params = ChangeLogsParams().apply { includeEmpty = query.includeEmpty; includeFrozen = query.includeFrozen }
        // The previous change-log sync is disposed before being replaced, so this repository holds
        // at most one.
        cacheHandle?.dispose()
        cacheHandle = ChannelChangeLogsSync(config, repositories, params, tokenStore, keepInMem)
        ExecutorUtils.submit(executor, ChannelRequestTask(this, handler))
    }

    /**
     * shutdownNow attempts to stop a task already running, not just queued ones.
     */
    fun dispose() {
        cacheHandle?.dispose()
        executor.shutdownNow()
    }
}
