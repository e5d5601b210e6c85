/*
 * Pages through a group channel list query on the server, storing each page of channels through
 * the channel manager and passing the resulting URLs to a ChannelSyncCallback. The shared query
 * object carries the paging token and hasNext from one page to the next, and an empty "next" token
 * ends the loop. The loop runs only while the base lifecycle is running, services.useCache is true
 * and query.hasNext holds. When the server reports an invalid token, both the in-memory token and
 * the stored token are cleared and paging restarts from the first page.
 */
package app.sync

import app.data.ChannelManager
import app.channel.db.ChannelSyncCallback
import app.channel.db.syncTokenKey
import app.async.ApiResult
import app.async.JsonUtils.addValue
import app.async.JsonUtils.getLong
import app.async.JsonUtils.getObjectListOrEmpty
import app.async.JsonUtils.getStringOrDefault
import app.channel.query.GroupChannelListQuery
import app.logging2.LogCategory
import app.logging2.Logger2
import app.prefs.AppPreferences
import account.PreferenceStore
import app.data.DataSource
import exception.ApiException
import net.zalvilix.SyncMode
import request.GroupChannelListQueryRequest
import sdk.connection.SendbirdContext as SdkContext

class ChannelSync(
    services: SdkContext,
    channelManager: ChannelManager,
    val query: GroupChannelListQuery,
    private val syncTag: String
): BaseSync<ChannelSyncResult>(services, channelManager) {
    
    override fun getLogTag(): String = ChannelSync::class.simpleName ?: ""
    
    /**
     * Counts pages fetched by this instance; it only goes up once per successful page.
     */
    private var syncCount = 0
    /**
     * Copied into request.isExplicitRequest on every page request.
     */
    var ignoreCache: Boolean = true

    /** Whether a failed sync may start again by itself; the channel sync manager restarts its syncs on reconnect instead. */
    var autoRecover = true

    /** How often the sync was started again after failing; it never starts again by itself. */
    val retryCount = 0

    /**
     * Synchronized, so two run calls on the same instance execute one after the other.
     */
    @Synchronized
    override fun run(callback: Callback<ChannelSyncResult>) {
        Logger2.debugWithTag(LogCategory.CHANNEL_SYNC, "[$syncTag] query order: ${query.order}, limit: ${query.limit}, hasNext: ${query.hasNext}")
        changeLifeCycle(LifeCycle.RUNNING)
        try {
            // The condition is checked again before each page, so a lifecycle change or useCache
            // turning false stops the sync after the page in flight.
            while (isRunning()) {
                val urls = try {
                    nextBlocking2()
                } catch (e: Exception) {
                    // 400111: the sync token is no longer valid, so reset it and start over
                    if (e is ApiException && e.code == 400111) {
                        // The token is cleared in memory and in preferences under the
                        // order-specific key, and hasNext is forced true, so isRunning passes and
                        // the next loop fetches the first page again.
                        query.token = ""
                        val key = query.order.syncTokenKey()
                        AppPreferences.putString(key, "")
                        query.hasNext = true
                        continue
                    } else {
                        // Any other failure leaves the loop wrapped in ApiException; the finally
                        // block still sets the lifecycle.
                        throw ApiException(e)
                    }
                }
                syncCount++
                Logger2.debugWithTag(LogCategory.CHANNEL_SYNC, "[$syncTag] next() result list : ${urls.size}, hasNext: ${query.hasNext}, token: ${query.token}")
                // Token and hasNext are read after nextBlocking2 updated them, so the last page
                // reports an empty token and hasNext false.
                val result = ChannelSyncResult(urls, query.token, query.hasNext)
                (callback as ChannelSyncCallback).onResult(result)
            }
        } finally {
            // DONE only when the query is exhausted; a stop by lifecycle or useCache, or an
            // exception while hasNext is still true, ends as DISPOSED.
            if (!query.hasNext) changeLifeCycle(LifeCycle.DONE) else changeLifeCycle(LifeCycle.DISPOSED)
        }
        Logger2.debugWithTag(LogCategory.CHANNEL_SYNC, "[$syncTag] Finished running")
    }

    override fun isRunning(): Boolean {
        Logger2.devWithTag(LogCategory.CHANNEL_SYNC, "lifeCycle: $lifeCycle, useCache: ${services.useCache.get()}, hasNext: ${query.hasNext}")
        return super.isRunning() && services.useCache.get() && query.hasNext
    }

    /**
     * Builds a request from the query, blocks on it and, on success, advances query.token and
     * hasNext and returns the value of upsertChannelUrls for the page's channels.
     */
    fun nextBlocking2(): ArrayList<String> {
        Logger2.devWithTag(LogCategory.CHANNEL_SYNC, ">> ChannelSync[$syncTag]::nextBlocking(). hasNext: ${query.hasNext}, token: ${query.token}")

        val userId = services.currentUserId
        // A creation bound whose decimal form has 13 digits is divided by 1000, e.g. 1234567890123
        // becomes 1234567890; other values pass unchanged. Leave-channel inclusion is fixed to
        // false and the sync mode to BACK_SYNC.
        val request = GroupChannelListQueryRequest(
            token = query.token,
            order = query.order.value,
            membersFilter = query.params.membershipFilter,
            membersFilterValues = query.params.membersFilterValues,
            searchFields = query.searchFields,
            channelUrls = query.channelUrls,
            customTypes = query.customTypes,
            createdAtBefore = query.createdBefore?.let { if (it.toString().length == 13) it / 1000 else it },
            createdAtAfter = query.createdAfter?.let { if (it.toString().length == 13) it / 1000 else it },
            isLeaveChannelIncluded = false,
            userId = userId,
            syncMode = SyncMode.BACK_SYNC,
            limit = query.limit,
            showEmpty = query.includeEmpty,
            showFrozen = query.includeFrozen,
            metadataOrderKey = query.metaDataOrderKey,
            queryType = query.queryType,
            searchQuery = query.searchQuery,
            customTypeStartsWith = query.customTypeStartsWith,
            memberStateFilter = query.myMemberStateFilter,
            nameContains = query.channelNameContains,
            isMetaDataIncluded = query.includeMetadata,
            superChannelFilter = query.superChannelFilter,
            isPublicChannelIncluded = query.publicChannelFilter,
            unReadChannelFilter = query.unreadChannelFilter,
            isHiddenIncluded = query.hiddenChannelFilter,
            metaDataKey = query.metaDataKey,
            metaDataValuesFilter = query.metaDataValues,
            metaDataValueStartsWith = query.metaDataValueStartsWith,
            hasChatNotification = query.includeChatNotification,
            aiAgentChannelFilter = query.aiAgentChannelFilter,
            deskChannelFilter = query.deskChannelFilter
        )
        request.isExplicitRequest = ignoreCache
        val jsonResult = requestOrThrow(request)

        // A Failure rethrows its own exception, which run then sees in its catch.
        return when (jsonResult) {
            is ApiResult.Success -> {
                val json = jsonResult.value

                // A missing "next" field yields "", which clears hasNext; the empty token is still
                // stored. Nothing here sets hasNext back to true.
                val token = json.getStringOrDefault("next", "")
                if (token.isEmpty()) query.hasNext = false
                query.token = token

                // The response's "ts" is added to every channel object before the upsert.
                val ts = json.getLong("ts")
                val channels = json.getObjectListOrEmpty("channels")
                channels.forEach { jsonObject ->
                    jsonObject.addValue("ts", ts)
                }

                // update db
                channelManager.upsertChannelUrls(channels, DataSource.DB)
            }
            is ApiResult.Failure -> throw jsonResult.exception
        }
    }

    override fun toString(): String {
        return "ChannelSync(query=$query) ${super.toString()}"
    }
}
