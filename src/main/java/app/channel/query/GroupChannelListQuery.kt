/*
 * Pages through group channels and tests single channels against the same filter set, all taken
 * from a ChannelListParams snapshot. nextBlocking sends the filters to the server with the current
 * page cursor, stores the next cursor and hasNext, and upserts the returned channels into the
 * channel manager. matches applies the filters locally to one cached channel, and hasFilters
 * reports whether any setting differs from its neutral value. The token and hasNext pair is the
 * only state that changes, so copy and the companion serializer carry it along with the params.
 */
package app.channel.query

import app.chat2.SendbirdSdk
import app.data.ChannelManager
import app.channel.group.ChannelType
import app.channel.group.ChannelTypeFilter
import app.channel.group.DeskChannelFilter
import app.channel.group.GroupChannel
import app.channel.group.HiddenState
import app.channel.group.MetaDataFilter
import app.data.DataSource
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import exception.ApiException
import app.logging2.Logger2 as Logger
import app.member.MemberState
import net.zalvilix.SyncMode
import chat.query.params.ChannelListParams
import request.GroupChannelListQueryRequest
import sdk.connection.SendbirdContext
import app.serialization.ByteArraySerializer
import app.async.ApiResult
import app.async.JsonUtils.getJsonArrayOrDefault
import app.async.JsonUtils.getBooleanOrDefault
import app.async.JsonUtils.getIntOrDefault
import app.async.JsonUtils.getJsonObjectOrDefault
import app.async.JsonUtils.getObjectListOrEmpty
import app.async.JsonUtils.getLong
import app.async.JsonUtils.getString
import app.async.JsonUtils.getStringList
import app.async.JsonUtils.getStringOrDefault
import app.async.addIfPresent
import java.util.concurrent.ExecutionException

/**
 * Each filter property below is read once from params when the query is built, so later changes to
 * params do not reach those properties. membershipFilter, membersFilterValues and a few others are
 * still read from params directly by matches, nextBlocking and the serializer.
 */
class GroupChannelListQuery(
    private val context: SendbirdContext,
    private val channelManager: ChannelManager,
    internal val params: ChannelListParams,
) {
    /**
     * Page cursor sent with the next request. nextBlocking overwrites it after each successful
     * response, and copy(resetPagination = true) sets it back to its initial value.
     */
    var token = ""
    /**
     * Turns false once a response carries an empty next cursor. After that, nextBlocking returns
     * an empty list without sending anything.
     */
    var hasNext = true

    /**
     * Each value is the wire name that serialize writes as filter_mode and that deserialize
     * matches case-insensitively, falling back to ALL for unknown names. Only one mode is active
     * per query, the one chosen by params.membershipFilter.
     */
    internal enum class MembersFilter(val value: String) {
        ALL("all"),
        MEMBERS_ID_INCLUDE_IN("members_include_in"),
        MEMBERS_ID_EXACTLY_IN("members_exactly_in"),
        MEMBERS_NICKNAME_CONTAINS("members_nickname_contains"),
        MEMBERS_NICKNAME_STARTS_WITH("members_nickname_startswith"),
        MEMBERS_NICKNAME_EXACT_MATCH("members_nickname");

        companion object
    }

    /**
     * These values are fixed at construction and are what matches, hasFilters, nextBlocking and
     * toString read.
     */
    val limit: Int = params.limit
    val includeEmpty: Boolean = params.includeEmpty
    val includeFrozen: Boolean = params.includeFrozen
    val includeMetadata: Boolean = params.includeMetadata
    val includeChatNotification: Boolean = params.includeChatNotification
    val createdBefore: Long? = params.createdBefore
    val createdAfter: Long? = params.createdAfter
    val order: ChannelOrder = params.order
    val metaDataOrderKey: String? = params.metaDataOrderKey
    val queryType: LogicalOperator = params.filterLogicOperator
    val searchQuery: String? = params.searchQuery
    /**
     * The list properties return a new list on each read, so a caller that changes a returned list
     * does not change the filter held by the query.
     */
    val searchFields: List<SearchField>? = params.searchFields?.toList()
        get() = field?.toList()
    val customTypeStartsWith: String? = params.customTypeStartsWith
    /**
     * The backing field holds the params list itself, and only reads through the getter are
     * copied.
     */
    val channelUrls: List<String>? = params.channelUrlsFilter
        get() = field?.toList()
    val channelNameContains: String? = params.channelNameContains
    /**
     * Null entries from params are dropped here, so neither matching nor the request ever sees a
     * null custom type.
     */
    val customTypes: List<String>? = params.customTypesFilter?.filterNotNull()
        get() = field?.toList()
    val superChannelFilter: ChannelTypeFilter = params.superChannelFilter
    val publicChannelFilter: ChannelAccessFilter = params.publicChannelFilter
    val unreadChannelFilter: UnreadFilter = params.unreadChannelFilter
    val hiddenChannelFilter: ChannelHiddenFilter = params.hiddenChannelFilter
    val myMemberStateFilter: InvitationStatusFilter = params.myMemberStateFilter
    val aiAgentChannelFilter: MetaDataFilter = params.aiAgentChannelFilter
    val deskChannelFilter: DeskChannelFilter = params.deskChannelFilter
    val metaDataKey: String? = params.metaDataKey
    val metaDataValues: List<String>? = params.metaDataValues?.toList()
        get() = field?.toList()
    val metaDataValueStartsWith: String? = params.metaDataValueStartsWith
    /**
     * Only the filter that matches params.membershipFilter receives a value, so at most one of these
     * five members is non-null; the nickname filters use only the first value, while the id
     * filters keep the whole list.
     */
    val nicknameContainsFilter: String? = if (params.membershipFilter == MembersFilter.MEMBERS_NICKNAME_CONTAINS) params.membersFilterValues?.firstOrNull() else null
    val nicknameStartsWithFilter: String? = if (params.membershipFilter == MembersFilter.MEMBERS_NICKNAME_STARTS_WITH) params.membersFilterValues?.firstOrNull() else null
    val nicknameExactMatchFilter: String? = if (params.membershipFilter == MembersFilter.MEMBERS_NICKNAME_EXACT_MATCH) params.membersFilterValues?.firstOrNull() else null
    val userIdsIncludeFilter: List<String>? = if (params.membershipFilter == MembersFilter.MEMBERS_ID_INCLUDE_IN) params.membersFilterValues?.toList() else null
    val userIdsExactFilter: List<String>? = if (params.membershipFilter == MembersFilter.MEMBERS_ID_EXACTLY_IN) params.membersFilterValues?.toList() else null

    // Copies the query with copied params; resetPagination starts again from the first page.
    fun copy(resetPagination: Boolean = false): GroupChannelListQuery {
        val query = GroupChannelListQuery(context, channelManager, params.copy())
        if (resetPagination) {
            query.token = ""
            query.hasNext = true
        } else {
            // Without a reset, the copy continues from the same cursor. After that, each query
            // updates only its own token and hasNext.
            query.token = token
            query.hasNext = hasNext
        }
        return query
    }

    /**
     * Checks the filters in a fixed order and stops at the first one that fails, logging the
     * reason. It returns true only when every check passes.
     */
    fun matches(channel: GroupChannel): Boolean {
        // Logs the reason with a ++ prefix and returns false, so each failing check can be written
        // as a single return.
        fun notMatched(reason: String): Boolean {
            Logger.log("++ $reason")
            return false
        }

        // With includeEmpty false, a channel with no cached last message fails before any other
        // check runs.
        if (!this.includeEmpty) {
            if (channel.cachedLastMessage == null) return notMatched("Channel's empty state doesn't match")
        }

        // With includeFrozen true, this step is skipped entirely; otherwise frozen channels are
        // rejected.
        if (!this.includeFrozen) {
            channel.ensureNotFeed()
            if (channel.isFrozen) return notMatched("Channel's frozen state doesn't match")
        }

        // With includeChatNotification false, chat notification channels are rejected.
        if (!this.includeChatNotification) {
            if (channel.isChatNotification) return notMatched("Channel's chat notification state doesn't match")
        }

        // ALL and any other value skip this check. SUPER_CHANNEL_ONLY, BROADCAST_CHANNEL_ONLY and
        // EXCLUSIVE_CHANNEL_ONLY each require their own flag, while NONSUPER_CHANNEL_ONLY rejects
        // super channels.
        when (this.superChannelFilter) {
            ChannelTypeFilter.SUPER_CHANNEL_ONLY -> {
                if (!channel.isSuper) return notMatched("super channel filter isn't match. filter =$superChannelFilter, current is NOT super channel")
            }
            ChannelTypeFilter.BROADCAST_CHANNEL_ONLY -> {
                if (!channel.isBroadcast) return notMatched("super channel filter isn't match. filter =$superChannelFilter, current is NOT broadcast channel")
            }
            ChannelTypeFilter.EXCLUSIVE_CHANNEL_ONLY -> {
                if (!channel.isExclusive) return notMatched("super channel filter isn't match. filter =$superChannelFilter, current is NOT exclusive channel")
            }
            ChannelTypeFilter.NONSUPER_CHANNEL_ONLY -> {
                if (channel.isSuper) return notMatched("super channel filter isn't match. filter =$superChannelFilter, current is a super channel")
            }
            else -> {
            }
        }

        // ALL, or any value other than PUBLIC and PRIVATE, lets both kinds of channel through.
        when (this.publicChannelFilter) {
            ChannelAccessFilter.PUBLIC -> {
                if (!channel.isPublic) return notMatched("public channel filter isn't match. filter =$publicChannelFilter, current is NOT a public channel")
            }
            ChannelAccessFilter.PRIVATE -> {
                if (channel.isPublic) return notMatched("public channel filter isn't match. filter =$publicChannelFilter, current is a public channel")
            }
            else -> {
            }
        }

        // Applies no matter which filters are set: a public channel the current user has not
        // joined (member state NONE) never matches.
        if (channel.isPublic && channel.myMemberState == MemberState.NONE) {
            return notMatched("not a member of the public channel. channel is public, but my member state=${channel.myMemberState}")
        }

        // A null or empty list means no URL filter. Otherwise the channel URL must equal one of
        // the entries exactly.
        if (!this.channelUrls.isNullOrEmpty()) {
            if (this.channelUrls?.none { it == channel.url } == true) {
                return notMatched("channel urls filter isn't match. ")
            }
        }

        // A channel with no custom type fails whenever a prefix is set, and the prefix test is
        // case-sensitive.
        if (customTypeStartsWith != null) {
            if (channel.customType?.startsWith(customTypeStartsWith) != true) {
                return notMatched("custom type startsWith filter isn't match. ")
            }
        }

        // Both bounds are inclusive, so a channel created exactly at createdBefore or createdAfter
        // passes. When both bounds are set and equal, every channel is rejected, even one created
        // at that instant.
        createdBefore?.let {
            if (createdAfter != null && createdBefore == createdAfter) {
                return notMatched("created_before is equal to created_after")
            }
            if (channel.createdAt > it) {
                return notMatched("createdBefore($it) filter isn't match. (createdAt: ${channel.createdAt})")
            }
        }

        createdAfter?.let {
            if (channel.createdAt < it) {
                return notMatched("createdAfter($it) filter isn't match. (createdAt: ${channel.createdAt})")
            }
        }

        // Exact, case-sensitive match against one of the listed custom types. An empty list is
        // treated as no filter.
        if (!customTypes.isNullOrEmpty()) {
            if (customTypes?.none { it == channel.customType } == true) {
                return notMatched("custom types filter isn't match. ")
            }
        }

        // User ids of all members, the current user included, used by the two id filters below.
        val memberIds = channel.members.map { it.userId }
        when (params.membershipFilter) {
            MembersFilter.MEMBERS_ID_INCLUDE_IN -> {
                // AND needs every listed id among the members, while OR needs at least one.
                // Example: filter [a, b] with members [a, c] fails under AND because b is missing,
                // but passes under OR.
                when (queryType) {
                    LogicalOperator.AND -> {
                        userIdsIncludeFilter?.forEach { if (!memberIds.contains(it)) return notMatched("user ids include filter isn't match. query type : $queryType, userIdsIncludeFilter =$userIdsIncludeFilter") }
                    }
                    LogicalOperator.OR -> {
                        if (userIdsIncludeFilter?.none { memberIds.contains(it) } == true) {
                            return notMatched("user ids include filter isn't match. query type : $queryType, userIdsIncludeFilter =$userIdsIncludeFilter")
                        }
                    }
                }
            }
            MembersFilter.MEMBERS_ID_EXACTLY_IN -> {
                // Compared as sets, so order and duplicates are ignored. Filter [a, a, b] matches
                // members [b, a], but not members [a, b, c].
                userIdsExactFilter?.let {
                    if (it.toSet() != memberIds.toSet()) return notMatched("user ids exact filter isn't match. ")
                }
            }
            // The three nickname modes compare case-insensitively against the other members only,
            // skipping the current user. A channel whose only member is the current user has no
            // nicknames left to compare and fails the filter.
            MembersFilter.MEMBERS_NICKNAME_CONTAINS -> {
                nicknameContainsFilter?.let { filter ->
                    val nicknames = channel.members.filterNot { it.userId == SendbirdSdk.getCurrentUser()?.userId }.map { it.nickname }
                    if (nicknames.isNotEmpty()) {
                        if (nicknames.none { it.contains(filter, true) }) {
                            return notMatched("nickname contains filter isn't match. ")
                        }
                    } else {
                        return notMatched("nickname contains filter isn't match. ")
                    }
                }
            }
            MembersFilter.MEMBERS_NICKNAME_STARTS_WITH -> {
                nicknameStartsWithFilter?.let { filter ->
                    val nicknames = channel.members.filterNot { it.userId == SendbirdSdk.getCurrentUser()?.userId }.map { it.nickname }
                    if (nicknames.isNotEmpty()) {
                        if (nicknames.none { it.startsWith(filter, true) }) {
                            return notMatched("nickname starts with filter isn't match. ")
                        }
                    } else {
                        return notMatched("nickname starts with filter isn't match. ")
                    }
                }
            }
            MembersFilter.MEMBERS_NICKNAME_EXACT_MATCH -> {
                nicknameExactMatchFilter?.let { filter ->
                    val nicknames = channel.members.filterNot { it.userId == SendbirdSdk.getCurrentUser()?.userId }.map { it.nickname }
                    if (nicknames.isNotEmpty()) {
                        if (nicknames.none { it.equals(filter, true) }) {
                            return notMatched("nickname exact match filter isn't match. ")
                        }
                    } else {
                        return notMatched("nickname exact match filter isn't match. ")
                    }
                }
            }
            else -> {
            }
        }

        // Case-insensitive substring test on the channel name.
        channelNameContains?.let {
            if (!channel.name.contains(it, true)) return notMatched("channel name contains filter isn't match. ")
        }

        // Logs and returns false directly, which gives the same result as notMatched.
        if (!channel.myMemberState.matches(myMemberStateFilter)) {
            Logger.log("++ member state filter isn't match. memberState=${channel.myMemberState}, memberStateFilter=$myMemberStateFilter")
            return false
        }

        // With metaDataValues set, the channel's value for the key must equal one of them, and
        // metaDataValueStartsWith is ignored; otherwise a case-sensitive prefix test is used. A
        // channel without the key fails either test. With neither condition set, the key alone
        // filters nothing.
        this.metaDataKey?.let {
            channel.ensureNotFeed()
            val channelMetaDataValue = channel.cachedMetaData.snapshot()[it]
            val metaDataValues = this.metaDataValues
            if (metaDataValues != null) {
                if (channelMetaDataValue == null || !metaDataValues.contains(channelMetaDataValue)) return notMatched("channel metadata values doesn't match. metadataKey=$it, metadataValues=$metaDataValues, channel metadataValue=$channelMetaDataValue")
            } else if (metaDataValueStartsWith != null) {
                if (channelMetaDataValue == null || !channelMetaDataValue.startsWith(metaDataValueStartsWith)) return notMatched("channel metadata value startWith doesn't match. metadataKey=$it, metadataValueStartsWith=$metaDataValueStartsWith, channel metadataValue=$channelMetaDataValue")
            }
        }

        // ALL and any other value skip this check. Each HIDDEN_ variant needs the channel to be
        // hidden with a hiddenState equal to that same variant, so a channel hidden under the
        // other variant fails.
        when (hiddenChannelFilter) {
            ChannelHiddenFilter.HIDDEN -> {
                if (!channel.isHidden) return notMatched("hidden channel filter doesn't match. filter=$hiddenChannelFilter, current is NOT a hidden channel")
            }
            ChannelHiddenFilter.UNHIDDEN -> {
                if (channel.isHidden) return notMatched("hidden channel filter doesn't match. filter=$hiddenChannelFilter, current is a hidden channel")
            }
            ChannelHiddenFilter.HIDDEN_ALLOW_AUTO_UNHIDE -> {
                if (!channel.isHidden || channel.hiddenState != HiddenState.HIDDEN_ALLOW_AUTO_UNHIDE) return notMatched("hidden channel filter doesn't match. filter=$hiddenChannelFilter, current is hidden=${channel.isHidden}, hiddenState=${channel.hiddenState}")
            }
            ChannelHiddenFilter.HIDDEN_PREVENT_AUTO_UNHIDE -> {
                if (!channel.isHidden || channel.hiddenState != HiddenState.HIDDEN_PREVENT_AUTO_UNHIDE) return notMatched("hidden channel filter doesn't match. filter=$hiddenChannelFilter, current is hidden=${channel.isHidden}, hiddenState=${channel.hiddenState}")
            }
            else -> {
            }
        }

        // Runs only when both a query and a field list are set. Every listed field must contain
        // the query, case-insensitively. The nickname field passes when any member contains it,
        // and here the current user counts too.
        val searchFieldList = searchFields
        if (searchFieldList != null && searchQuery != null) {
            for (field in searchFieldList) {
                when (field) {
                    SearchField.CHANNEL_NAME -> {
                        if (!channel.name.contains(searchQuery, true)) return notMatched("search filter doesn't match. searchField = $field, query = $searchQuery, channel name = ${channel.name}")
                    }
                    SearchField.MEMBER_NICKNAME -> {
                        val memberNicknames: List<String> = channel.members.map { it.nickname }
                        if (memberNicknames.none { it.contains(searchQuery, true) }) return notMatched("search filter doesn't match. searchField = $field, query = $searchQuery and member doesn't exist")
                    }
                }
            }
        }

        // Only UNREAD_MESSAGE narrows the result, and it needs an unread count above zero; every
        // other value passes all channels.
        if (unreadChannelFilter == UnreadFilter.UNREAD_MESSAGE && channel.unreadMessageCount <= 0) {
            return notMatched("unread channel filter doesn't match. filter = $unreadChannelFilter, unreadMessageCount = ${channel.unreadMessageCount}")
        }

        // Only EXCLUDE is checked here; any other value lets AI agent channels through.
        if (aiAgentChannelFilter == MetaDataFilter.EXCLUDE && channel.isAiAgentChannel) {
            return notMatched("ai agent channel filter doesn't match. filter = $aiAgentChannelFilter, current is ai agent channel")
        }

        // Only EXCLUDE is checked here; any other value lets desk channels through.
        if (deskChannelFilter == DeskChannelFilter.EXCLUDE && channel.isDeskChannel) {
            return notMatched("desk channel filter doesn't match. filter = $deskChannelFilter, current is desk channel")
        }
        return true
    }

    /**
     * Returns false only when every setting listed is at its neutral value, and true as soon as
     * one differs. Both ALL and UNHIDDEN count as neutral for hiddenChannelFilter, but HIDDEN
     * makes the result true. METADATA_VALUE_ALPHABETICAL order counts only once metaDataOrderKey
     * is also set. A metaDataKey counts only together with values or a prefix.
     */
    fun hasFilters(): Boolean {
        return !(this.includeFrozen
                && this.superChannelFilter == ChannelTypeFilter.ALL
                && this.myMemberStateFilter == InvitationStatusFilter.ALL
                && this.publicChannelFilter == ChannelAccessFilter.ALL
                && this.unreadChannelFilter == UnreadFilter.ALL
                && this.aiAgentChannelFilter == MetaDataFilter.EXCLUDE
                && this.deskChannelFilter == DeskChannelFilter.EXCLUDE
                && (this.hiddenChannelFilter == ChannelHiddenFilter.UNHIDDEN || this.hiddenChannelFilter == ChannelHiddenFilter.ALL)
                && this.createdBefore == null
                && this.createdAfter == null
                && this.searchQuery == null
                && (this.searchFields.isNullOrEmpty())
                && (this.order != ChannelOrder.METADATA_VALUE_ALPHABETICAL || this.metaDataOrderKey == null)
                && this.customTypeStartsWith == null
                && (this.channelUrls.isNullOrEmpty())
                && this.channelNameContains == null
                && (this.customTypes.isNullOrEmpty())
                && this.nicknameContainsFilter == null
                && this.nicknameStartsWithFilter == null
                && this.nicknameExactMatchFilter == null
                && (this.userIdsIncludeFilter.isNullOrEmpty())
                && (this.userIdsExactFilter.isNullOrEmpty())
                && (this.metaDataKey == null || (this.metaDataValues.isNullOrEmpty() && this.metaDataValueStartsWith == null)))
    }

    /**
     * Synchronized on the query, so two threads cannot send with the same cursor or interleave
     * their writes to token and hasNext.
     */
    @Synchronized
    @Throws(ApiException::class, InterruptedException::class, ExecutionException::class)
    fun nextBlocking(): List<GroupChannel> {
        Logger.log(">> GroupChannelListQuery::nextBlocking()")

        // Once the last page has been read, returns an empty list without contacting the server.
        if (!this.hasNext) return emptyList()
        // Copies the settings into locals for the request constructor. membershipFilter and
        // membersFilterValues come straight from params rather than from the per-mode properties
        // derived above.
        val token = this.token
        val limit = this.limit
        val includeEmpty = this.includeEmpty
        val includeFrozen = this.includeFrozen
        val order = this.order.value
        val metaDataOrderKey = this.metaDataOrderKey
        val filterMode = params.membershipFilter
        val filterValues = params.membersFilterValues
        val queryType = this.queryType
        val searchQuery = this.searchQuery
        val searchFields = this.searchFields
        val customTypeStartsWith = this.customTypeStartsWith
        val channelUrls = this.channelUrls
        val channelNameContains = this.channelNameContains
        val customTypes = this.customTypes
        val includeMetadata = this.includeMetadata
        val superChannelFilter = this.superChannelFilter
        val publicChannelFilter = this.publicChannelFilter
        val unreadChannelFilter = this.unreadChannelFilter
        val hiddenChannelFilter = this.hiddenChannelFilter
        val metaDataKey = this.metaDataKey
        val metaDataValues = this.metaDataValues
        val metaDataValueStartsWith = this.metaDataValueStartsWith
        val includeChatNotification = this.includeChatNotification
        // 13-digit timestamps are divided by 1000 before being sent
        val createdBefore = this.createdBefore.let { if (it != null && it.toString().length == 13) it / 1000 else it }
        // Uses the same scaling as createdBefore: only a value with exactly 13 digits is divided,
        // so 1234567890123 becomes 1234567890, while a 10-digit value is sent unchanged.
        val createdAfter = this.createdAfter.let { if (it != null && it.toString().length == 13) it / 1000 else it }

        // Arguments are positional and must follow the request constructor's order. For this call
        // includeChatFilter is always false and syncMode is DEFAULT, and the AI agent and desk
        // filters are taken from params.
        val req = GroupChannelListQueryRequest(
            token,
            limit,
            includeEmpty,
            includeFrozen,
            order,
            metaDataOrderKey,
            filterMode,
            filterValues,
            queryType,
            searchQuery,
            searchFields,
            customTypeStartsWith,
            this.myMemberStateFilter,
            channelUrls,
            channelNameContains,
            customTypes,
            includeMetadata,
            superChannelFilter,
            publicChannelFilter,
            unreadChannelFilter,
            hiddenChannelFilter,
            metaDataKey,
            metaDataValues,
            metaDataValueStartsWith,
            includeChatNotification,
            createdBefore,
            createdAfter,
            includeChatFilter = false,
            context.currentUserId,
            syncMode = SyncMode.DEFAULT,
            this.params.aiAgentChannelFilter,
            this.params.deskChannelFilter,
        )

        // Blocks the calling thread until the request completes. get() can throw
        // InterruptedException or ExecutionException, both declared by this method, and a Failure
        // result is rethrown as its exception.
        val response = context.requestQueue.sendRequest(req, null).get()
        return when (response) {
            is ApiResult.Success -> {
                val result = response.value
                // A missing next field reads as empty, which ends paging: hasNext turns false, and
                // the stored cursor is replaced in that case too.
                val token = result.getStringOrDefault("next", "")

                if (token.isEmpty()) this.hasNext = false
                this.token = token

                // The response-level ts is added to each channel object through addIfPresent
                // before the channels are built.
                val ts = result.getLong("ts")
                val channels = result.getObjectListOrEmpty("channels")
                channels.forEach { it.addIfPresent("ts", ts) }
                // Channels are built as GROUP and upserted to both memory and the database.
                // Anything that is not a GroupChannel is dropped from the returned list.
                channelManager.upsertChannels(channelManager.channelCache.createChannels(ChannelType.GROUP, channels), DataSource.MEMORY_AND_DB).filterIsInstance<GroupChannel>()
            }
            is ApiResult.Failure -> throw response.exception
        }
    }

    /**
     * Describes the cursor, the paging state and the filters, for use in log lines.
     */
    override fun toString(): String {
        return "GroupChannelListQuery(" +
                "token='$token', hasNext=$hasNext, limit=$limit, includeEmpty=$includeEmpty, includeFrozen=$includeFrozen, includeMetadata=$includeMetadata, " +
                "order=$order, metaDataOrderKeyFilter=$metaDataOrderKey, userIdsIncludeFilterQueryType=$queryType, " +
                "searchQuery=$searchQuery, searchFields=$searchFields, customTypeStartsWithFilter=$customTypeStartsWith, " +
                "channelUrlsFilter=$channelUrls, channelNameContainsFilter=$channelNameContains, customTypesFilter=$customTypes, " +
                "superChannelFilter=$superChannelFilter, publicChannelFilter=$publicChannelFilter, unreadChannelFilter=$unreadChannelFilter, " +
                "hiddenChannelFilter=$hiddenChannelFilter, myMemberStateFilter=$myMemberStateFilter, " +
                "metaDataKey=$metaDataKey, metaDataValues=$metaDataValues, metaDataValueStartsWith=$metaDataValueStartsWith, " +
                "nicknameContainsFilter=$nicknameContainsFilter, " +
                "userIdsIncludeFilter=$userIdsIncludeFilter, userIdsExactFilter=$userIdsExactFilter" +
                ")"
    }

    companion object Companion {

        /**
         * Converts a query to and from JSON. serialize puts token and has_next at the top level
         * and the filters in a nested params object, and deserialize reads the same keys back.
         */
        val serializer = object : ByteArraySerializer<Any>() {
            override fun deserialize(json: JsonObject): Any {
                // The context and channel manager come from the SDK's current components, not from
                // the JSON.
                val connectionManager = SendbirdSdk.getComponent(false)
                val channelManager = SendbirdSdk.getComponent(true).channelManager
                val context = connectionManager.context
                // When there is no params object, the filter keys are read from the top-level
                // object itself.
                val paramsJson = json.getJsonObjectOrDefault("params", json)

                // Missing keys take these defaults: limit 20, include_empty false, include_frozen
                // true, include_metadata true and include_chat_notification false.
                val limit = paramsJson.getIntOrDefault("limit", 20)
                val includeEmpty = paramsJson.getBooleanOrDefault("include_empty", false)
                val includeFrozen = paramsJson.getBooleanOrDefault("include_frozen", true)
                val includeMetadata = paramsJson.getBooleanOrDefault("include_metadata", true)
                val includeChatNotification = paramsJson.getBooleanOrDefault("include_chat_notification", false)
                // Names are matched case-insensitively against each enum's wire value. A missing
                // or unknown name falls back to LATEST_LAST_MESSAGE here, and to ALL or AND in the
                // lines below.
                val order = paramsJson.getString("order")
                    .let { value -> ChannelOrder.values().find { channelOrder -> channelOrder.value.equals(value, true) } ?: ChannelOrder.LATEST_LAST_MESSAGE }
                val metaDataOrderKey = paramsJson.getString("meta_data_order_key")
                val filterMode = paramsJson.getString("filter_mode").let { value -> MembersFilter.values().find { it.value.equals(value, true) } ?: MembersFilter.ALL }
                val queryType = paramsJson.getString("query_type").let { value -> LogicalOperator.values().find { it.value.equals(value, true) } ?: LogicalOperator.AND }
                val filterModeValues = paramsJson.getStringList("filter")
                val customTypeStartsWith = paramsJson.getString("custom_type_starts_with")
                val memberStateFilter = paramsJson.getString("member_state").let { value -> InvitationStatusFilter.values().find { it.value.equals(value, true) } ?: InvitationStatusFilter.ALL }
                val channelUrlsFilter = paramsJson.getStringList("channel_urls")
                val channelNameFilter = paramsJson.getString("name_contains")
                val searchQuery = paramsJson.getString("search_query")
                // Unknown search field names are dropped rather than replaced by a default.
                val searchFields = paramsJson.getJsonArrayOrDefault("search_fields", JsonArray()).mapNotNull { val value = it.asString; SearchField.values().find { it.value.equals(value, true) } }
                val customTypesFilter = paramsJson.getStringList("custom_types")
                val superFilter = paramsJson.getString("super_channel_filter").let { value -> ChannelTypeFilter.values().find { superFilter -> superFilter.value.equals(value, true) } ?: ChannelTypeFilter.ALL }
                val publicFilter = paramsJson.getString("public_channel_filter").let { value -> ChannelAccessFilter.values().find { publicFilter -> publicFilter.value.equals(value, true) } ?: ChannelAccessFilter.ALL }
                val unreadFilter = paramsJson.getString("unread_channel_filter").let { value -> UnreadFilter.values().find { unreadFilter -> unreadFilter.value.equals(value, true) } ?: UnreadFilter.ALL }
                val hiddenChannelFilterValue = paramsJson.getString("hidden_channel_filter")
                // unknown values fall back to the plain "unhidden"/"hidden" names, then to UNHIDDEN
                val hiddenStateFilter = ChannelHiddenFilter.values().find { v -> v.value.equals(hiddenChannelFilterValue, true) }
                    ?: when (hiddenChannelFilterValue) {
                        "unhidden" -> ChannelHiddenFilter.UNHIDDEN
                        "hidden" -> ChannelHiddenFilter.HIDDEN
                        else -> ChannelHiddenFilter.UNHIDDEN
                    }
                // The AI agent and desk filters default to EXCLUDE when missing or unknown.
                val aiAgentChannelFilter = paramsJson.getString("ai_agent_channel_filter").let { value -> MetaDataFilter.values().find { v -> v.value.equals(value, true) } ?: MetaDataFilter.EXCLUDE }
                val deskChannelFilter = paramsJson.getString("desk_channel_filter").let { value -> DeskChannelFilter.values().find { v -> v.value.equals(value, true) } ?: DeskChannelFilter.EXCLUDE }
                // Keeps at most one metadata condition: a non-empty values list wins and clears
                // the prefix, a non-empty prefix is used only when there are no values, and with
                // neither the key is dropped too. Example: key k with values [x] and prefix y
                // keeps only the values [x].
                var metaDataKey = paramsJson.getString("metadata_key")
                var metaDataValues: List<String>? = null
                var metaDataValueStartsWith: String? = null
                if (metaDataKey != null) {
                    metaDataValues = paramsJson.getStringList("metadata_values")?.toList()
                    metaDataValueStartsWith = paramsJson.getString("metadata_value_startswith")
                    if (!metaDataValues.isNullOrEmpty()) {
                        metaDataValueStartsWith = null
                    } else if (!metaDataValueStartsWith.isNullOrEmpty()) {
                        metaDataValues = null
                    } else {
                        metaDataKey = null
                        metaDataValues = null
                        metaDataValueStartsWith = null
                    }
                }

                // Read as stored; the 13-digit scaling happens only when nextBlocking sends a
                // request.
                val createdBefore = paramsJson.getLong("created_before")
                val createdAfter = paramsJson.getLong("created_after")

                // The positional ChannelListParams arguments must follow its constructor order.
                // The remaining filters are set afterwards inside apply.
                return GroupChannelListQuery(
                    context,
                    channelManager,
                    ChannelListParams(
                        order,
                        includeEmpty,
                        includeFrozen,
                        includeMetadata,
                        superFilter,
                        publicFilter,
                        unreadFilter,
                        hiddenStateFilter,
                        memberStateFilter,
                        metaDataOrderKey,
                        customTypeStartsWith,
                        channelUrlsFilter,
                        channelNameFilter,
                        customTypesFilter,
                        limit
                    ).apply {
                        this.membershipFilter = filterMode
                        this.membersFilterValues = filterModeValues
                        this.filterLogicOperator = queryType
                        this.searchQuery = searchQuery
                        this.searchFields = searchFields.toList() // copy params
                        this.metaDataKey = metaDataKey
                        this.metaDataValueStartsWith = metaDataValueStartsWith
                        this.metaDataValues = metaDataValues?.toList() // copy params
                        this.includeChatNotification = includeChatNotification
                        this.createdBefore = createdBefore
                        this.createdAfter = createdAfter
                        this.aiAgentChannelFilter = aiAgentChannelFilter
                        this.deskChannelFilter = deskChannelFilter
                    }
                ).apply {
                    // Paging state is restored from the top level, so a restored query resumes at
                    // the saved cursor. Without these keys it starts again with hasNext true.
                    token = json.getStringOrDefault("token", "")
                    hasNext = json.getBooleanOrDefault("has_next", true)
                }
            }

            override fun serialize(obj: Any): JsonObject {
                // Unchecked cast: any object that is not a GroupChannelListQuery throws
                // ClassCastException here.
                obj as GroupChannelListQuery
                val json = JsonObject()
                json.addProperty("token", obj.token)
                json.addProperty("has_next", obj.hasNext)

                val p = obj
                val paramsJson = JsonObject().apply {
                    addProperty("limit", p.limit)
                    addProperty("include_empty", p.includeEmpty)
                    addProperty("include_frozen", p.includeFrozen)
                    addProperty("include_metadata", p.includeMetadata)
                    addProperty("include_chat_notification", p.includeChatNotification)
                    addProperty("order", p.order.value)
                    // Optional values go through addIfPresent, while flags and enum filters are
                    // always written with their wire values.
                    addIfPresent("meta_data_order_key", p.metaDataOrderKey)
                    // The member filter mode, its values and the search settings are taken from
                    // params directly.
                    addProperty("filter_mode", obj.params.membershipFilter.value)
                    addProperty("query_type", p.queryType.value)
                    addIfPresent("filter", obj.params.membersFilterValues)
                    addIfPresent("search_query", obj.params.searchQuery)
                    addIfPresent("search_fields", obj.params.searchFields?.toList()?.map { it.value })
                    addIfPresent("custom_type_starts_with", obj.params.customTypeStartsWith)
                    addProperty("member_state", p.myMemberStateFilter.value)
                    addIfPresent("channel_urls", p.channelUrls)
                    addIfPresent("name_contains", p.channelNameContains)
                    addIfPresent("custom_types", p.customTypes)
                    addProperty("super_channel_filter", p.superChannelFilter.value)
                    addProperty("public_channel_filter", p.publicChannelFilter.value)
                    addProperty("unread_channel_filter", p.unreadChannelFilter.value)
                    addProperty("hidden_channel_filter", p.hiddenChannelFilter.value)
                    addProperty("ai_agent_channel_filter", p.aiAgentChannelFilter.value)
                    addProperty("desk_channel_filter", p.deskChannelFilter.value)
                }

                // With a metadata key and values, writes the key, the values and the created
                // bounds, then returns early. So the prefix branch below never runs, and
                // metadata_value_startswith is never stored alongside values.
                if (obj.params.metaDataKey != null && !obj.params.metaDataValues.isNullOrEmpty()) {
                    paramsJson.run {
                        addProperty("metadata_key", obj.params.metaDataKey)
                        addIfPresent("metadata_values", obj.params.metaDataValues?.toList()) // copy params
                        addIfPresent("created_before", obj.params.createdBefore)
                        addIfPresent("created_after", obj.params.createdAfter)
                    }
                    json.add("params", paramsJson)
                    return json.deepCopy()
                }

                // With a key and a prefix but no values, writes both. A key with neither is not
                // written at all, which matches what deserialize would discard anyway.
                if (obj.params.metaDataKey != null && !obj.params.metaDataValueStartsWith.isNullOrEmpty()) {
                    paramsJson.run {
                        addProperty("metadata_value_startswith", obj.params.metaDataValueStartsWith)
                        addProperty("metadata_key", obj.params.metaDataKey)
                    }
                }

                // The created bounds are written here for every path that did not return early, in
                // their stored, unscaled form.
                paramsJson.run {
                    addIfPresent("created_before", obj.params.createdBefore)
                    addIfPresent("created_after", obj.params.createdAfter)
                }
                json.add("params", paramsJson)

                // Returns a deep copy, so the caller gets a JSON tree separate from the objects
                // built in this method.
                return json.deepCopy()
            }
        }
    }
}
