/*
 * Builds the request for one page of the current user's group channels. The constructor captures
 * every filter, `endpoint()` puts the encoded user id into the my-group-channels path,
 * `queryParams()` turns the single-valued filters into strings and `multiValueParams()` carries
 * the list filters. `isExplicitRequest` is the only mutable state, and `queryParams()` reads it
 * each time it runs. A caller that sets it to false must do so before the params are built. The
 * sync mode decides whether the request needs a session.
 */
package request

import api.ApiPath
import api.ChannelApiRequest
import app.channel.group.ChannelTypeFilter
import app.channel.group.DeskChannelFilter
import app.channel.group.MetaDataFilter
import app.channel.query.ChannelAccessFilter
import app.channel.query.ChannelHiddenFilter
import app.channel.query.GroupChannelListQuery
import app.channel.query.InvitationStatusFilter
import app.channel.query.LogicalOperator
import app.channel.query.SearchField
import app.channel.query.UnreadFilter
import encoding.QueryEncoder
import net.zalvilix.SyncMode
import query.ParamUtils

/**
 * Fetches a page of the current user's group channels: the page after [token], at most [limit],
 * in [order], with the filters of a channel list query.
 */
internal class GroupChannelListQueryRequest(
    private val token: String?,
    private val limit: Int,
    private val showEmpty: Boolean,
    private val showFrozen: Boolean,
    private val order: String,
    private val metadataOrderKey: String?,
    private val membersFilter: GroupChannelListQuery.MembersFilter?,
    private val membersFilterValues: Collection<String>?,
    private val queryType: LogicalOperator,
    private val searchQuery: String?,
    private val searchFields: List<SearchField>?,
    private val customTypeStartsWith: String?,
    private val memberStateFilter: InvitationStatusFilter,
    private val channelUrls: List<String>?,
    private val nameContains: String?,
    private val customTypes: List<String>?,
    private val isMetaDataIncluded: Boolean,
    private val superChannelFilter: ChannelTypeFilter,
    private val isPublicChannelIncluded: ChannelAccessFilter,
    private val unReadChannelFilter: UnreadFilter,
    private val isHiddenIncluded: ChannelHiddenFilter,
    private val metaDataKey: String?,
    private val metaDataValuesFilter: List<String>?,
    private val metaDataValueStartsWith: String?,
    private val hasChatNotification: Boolean,
    private val createdAtBefore: Long?,
    private val createdAtAfter: Long?,
    private val includeChatFilter: Boolean = false,
    private val userId: String?,
    private val syncMode: SyncMode,
    private val aiAgentChannelFilter: MetaDataFilter,
    private val deskChannelFilter: DeskChannelFilter,
    private val isLeaveChannelIncluded: Boolean = false,
) : ChannelApiRequest {
    /** Whether the user asked for the page, not a background sync. */
    var isExplicitRequest = true

    // A background sync (BACK_SYNC) goes out without a session; every other sync mode needs one.
    override fun requiresSession() = syncMode != SyncMode.BACK_SYNC

    override fun requiresAuth() = true

    override fun allowRetry() = true

    // The user id is URL-encoded before it fills the path's format slot, so ids with reserved
    // characters stay one path segment.
    override fun endpoint(): String =
        String.format(ApiPath.USERS_USERID_MYGROUPCHANNELS.publicUrl(), userId?.let(QueryEncoder::encode))

    override fun ownerId() = userId

    override fun isMultipart() = false

    override fun headers(): Map<String, String> = emptyMap()

    override fun contentType(): String? = null

    override fun shouldCache() = true

    override fun isRetryable() = true

    // Booleans are sent as "true" or "false". Members, read receipts and delivery receipts are
    // always asked for, and distinct_mode is fixed to "all". Optional filters that are null are
    // left out rather than sent empty.
    override fun queryParams(): Map<String, String> = HashMap<String, String>().apply {
        ParamUtils.putIfNotNull(this, "token", token)
        put("limit", limit.toString())
        put("order", order)
        ParamUtils.putIfNotNull(this, "metadata_order_key", metadataOrderKey)
        put("show_member", "true")
        put("show_read_receipt", "true")
        put("show_delivery_receipt", "true")
        put("show_empty", showEmpty.toString())
        put("show_frozen", showFrozen.toString())
        put("show_metadata", isMetaDataIncluded.toString())
        put("include_chat_notification", hasChatNotification.toString())
        put("include_left_channel", isLeaveChannelIncluded.toString())
        put("distinct_mode", "all")
        put("member_state_filter", memberStateFilter.value)
        put("super_mode", superChannelFilter.value)
        put("public_mode", isPublicChannelIncluded.value)
        put("unread_filter", unReadChannelFilter.value)
        put("hidden_mode", isHiddenIncluded.value)
        put("ai_agent_channel_filter", aiAgentChannelFilter.value)
        put("desk_channel_filter", deskChannelFilter.value)
        // Unlike the flags above, these two keys appear only when true; when false they are
        // absent, not "false".
        if (includeChatFilter) put("include_chat_filter", "true")
        if (isExplicitRequest) put("is_explicit_request", "true")
        ParamUtils.putIfNotNull(this, "custom_type_startswith", customTypeStartsWith)
        ParamUtils.putIfNotNull(this, "name_contains", nameContains)
        ParamUtils.putIfNotNull(this, "metadata_key", metaDataKey)
        ParamUtils.putIfNotNull(this, "metadata_value_startswith", metaDataValueStartsWith)
        // Each bound is sent as its decimal string, e.g. 1500 becomes "1500", and a null bound
        // adds no key.
        createdAtBefore?.let { put("created_before", it.toString()) }
        createdAtAfter?.let { put("created_after", it.toString()) }
        // Search needs both a query and at least one field. Fields [a, b] are joined as "a,b". A
        // query with null or empty fields sends neither key.
        if (searchQuery != null && !searchFields.isNullOrEmpty()) {
            put("search_query", searchQuery)
            put("search_fields", searchFields.joinToString(",") { it.value })
        }
        // The filter's own value is used as the key, not a fixed name. With ALL, a null filter, or
        // null or empty values, nothing is sent, and query_type goes out only alongside it. Values
        // ["u1", "u2"] are sent as "u1,u2".
        if (membersFilter != null && membersFilter != GroupChannelListQuery.MembersFilter.ALL && !membersFilterValues.isNullOrEmpty()) {
            put(membersFilter.value, membersFilterValues.joinToString(","))
            put("query_type", queryType.value)
        }
    }

    // An empty list is dropped just like a null one, so each key here is present only with at
    // least one value.
    override fun multiValueParams(): Map<String, Collection<String>> = HashMap<String, Collection<String>>().apply {
        channelUrls?.takeIf { it.isNotEmpty() }?.let { put("channel_urls", it) }
        customTypes?.takeIf { it.isNotEmpty() }?.let { put("custom_types", it) }
        metaDataValuesFilter?.takeIf { it.isNotEmpty() }?.let { put("metadata_values", it) }
    }

    override fun syncMode() = syncMode
}
