/*
 * Describes a group channel list query. Constructor arguments give the order, include flags, enum
 * filters, custom-type and URL filters and a page size of 20. The other filters are body
 * properties, and many of them can be set only by this class or its module. membershipFilter
 * decides whether membersFilterValues reads and writes the user-id list or the nickname. copy()
 * builds a new instance that carries every property.
 */
package chat.query.params

import app.channel.group.ChannelTypeFilter
import app.channel.group.DeskChannelFilter
import app.channel.group.MetaDataFilter
import app.channel.query.ChannelAccessFilter
import app.channel.query.ChannelHiddenFilter
import app.channel.query.ChannelOrder
import app.channel.query.GroupChannelListQuery
import app.channel.query.InvitationStatusFilter
import app.channel.query.LogicalOperator
import app.channel.query.SearchField
import app.channel.query.UnreadFilter

/**
 * Only includeChatNotification and nicknameFilter among the constructor properties are var; the
 * rest are fixed once the instance is built.
 */
class ChannelListParams(
    val order: ChannelOrder = ChannelOrder.LATEST_LAST_MESSAGE,
    val includeEmpty: Boolean = false,
    val includeFrozen: Boolean = true,
    var includeChatNotification: Boolean = true,
    val superChannelFilter: ChannelTypeFilter = ChannelTypeFilter.ALL,
    val publicChannelFilter: ChannelAccessFilter = ChannelAccessFilter.ALL,
    val unreadChannelFilter: UnreadFilter = UnreadFilter.ALL,
    val hiddenChannelFilter: ChannelHiddenFilter = ChannelHiddenFilter.UNHIDDEN,
    val myMemberStateFilter: InvitationStatusFilter = InvitationStatusFilter.ALL,
    var nicknameFilter: String? = null,
    val channelUrlFilter: String? = null,
    val customTypesFilter: List<String?>? = null,
    val customTypeFilter: String? = null,
    val channelUrlsFilter: List<String>? = null,
    val limit: Int = 20
) {

    /**
     * Within this class, only the membersFilterValues setter and copy() assign it.
     */
    var userIdsFilter: List<String>? = null
        private set
    /**
     * Within this class, only the membersFilterValues setter and copy() assign it; it holds a
     * single nickname, not a list.
     */
    var nicknameContainsFilter: String? = null
        private set
    /**
     * Private setters from here through hasMyMemberState: within this class, only copy() assigns
     * these.
     */
    var metaDataFilters: List<SearchField?>? = null
        private set
    var metaDataKey: String? = null
        internal set
    var userIdsExcluded: List<String>? = null
        private set
    var hiddenNameFilter: String? = null
        private set
    var hasMyMemberState: Boolean = false
        private set
    var createdAfter: Long? = null
        internal set
    var createdBefore: Long? = null
        internal set
    /**
     * Decides which backing field membersFilterValues uses, so it must be set before
     * membersFilterValues is assigned.
     */
    internal var membershipFilter: GroupChannelListQuery.MembersFilter =
        GroupChannelListQuery.MembersFilter.ALL
        internal set
    var filterLogicOperator: LogicalOperator = LogicalOperator.AND
        internal set
    var includeMetadata: Boolean = true
    var metaDataOrderKey: String? = null
    var searchQuery: String? = null
    var searchFields: List<SearchField>? = null
    var customTypeStartsWith: String? = null
    var channelNameContains: String? = null
    var metaDataValues: List<String>? = null
    var metaDataValueStartsWith: String? = null

    /** The values of the chosen membership filter: the user ids, or the nickname. */
    internal var membersFilterValues: List<String>?
        get() = when (membershipFilter) {
            GroupChannelListQuery.MembersFilter.ALL -> null
            GroupChannelListQuery.MembersFilter.MEMBERS_ID_INCLUDE_IN, GroupChannelListQuery.MembersFilter.MEMBERS_ID_EXACTLY_IN -> userIdsFilter
            else -> nicknameContainsFilter?.let { listOf(it) }
        }
        set(value) {
            // The setter routes by the current membershipFilter. Under MEMBERS_ID_INCLUDE_IN, the
            // value ["a","b"] becomes userIdsFilter. Under any nickname filter, ["ab","cd"] keeps
            // only "ab". Under ALL, the value is discarded.
            when (membershipFilter) {
                GroupChannelListQuery.MembersFilter.ALL -> {}
                GroupChannelListQuery.MembersFilter.MEMBERS_ID_INCLUDE_IN, GroupChannelListQuery.MembersFilter.MEMBERS_ID_EXACTLY_IN -> userIdsFilter = value
                else -> nicknameContainsFilter = value?.firstOrNull()
            }
        }
    var aiAgentChannelFilter: MetaDataFilter = MetaDataFilter.EXCLUDE
    var deskChannelFilter: DeskChannelFilter = DeskChannelFilter.EXCLUDE

    /**
     * Every field must be carried over here, or copies silently fall back to its default. List
     * fields pass through toList() before being handed to the copy.
     */
    fun copy(): ChannelListParams {
        // The arguments are positional, so their order must match the constructor's parameter
        // order exactly.
        return ChannelListParams(
            order,
            includeEmpty,
            includeFrozen,
            includeChatNotification,
            superChannelFilter,
            publicChannelFilter,
            unreadChannelFilter,
            hiddenChannelFilter,
            myMemberStateFilter,
            nicknameFilter,
            channelUrlFilter,
            customTypesFilter?.let { it.toList() },
            customTypeFilter,
            channelUrlsFilter?.let { it.toList() },
            limit
        ).apply {
            // membershipFilter is copied first, so the settings that follow match the source's
            // chosen filter.
            membershipFilter = this@ChannelListParams.membershipFilter
            userIdsFilter = this@ChannelListParams.userIdsFilter?.let { it.toList() }
            filterLogicOperator = this@ChannelListParams.filterLogicOperator
            nicknameContainsFilter = this@ChannelListParams.nicknameContainsFilter
            metaDataFilters = this@ChannelListParams.metaDataFilters?.let { it.toList() }?.let { it.toList() }?.let { it.toList() }
            metaDataKey = this@ChannelListParams.metaDataKey
            hiddenNameFilter = this@ChannelListParams.hiddenNameFilter
            userIdsExcluded = this@ChannelListParams.userIdsExcluded?.let { it.toList() }?.let { it.toList() }?.let { it.toList() }
            hasMyMemberState = this@ChannelListParams.hasMyMemberState
            createdAfter = this@ChannelListParams.createdAfter
            createdBefore = this@ChannelListParams.createdBefore
            includeMetadata = this@ChannelListParams.includeMetadata
            metaDataOrderKey = this@ChannelListParams.metaDataOrderKey
            searchQuery = this@ChannelListParams.searchQuery
            // Assigned by reference, so the copy and the original share this list; metaDataValues
            // below behaves the same way.
            searchFields = this@ChannelListParams.searchFields
            customTypeStartsWith = this@ChannelListParams.customTypeStartsWith
            channelNameContains = this@ChannelListParams.channelNameContains
            metaDataValues = this@ChannelListParams.metaDataValues
            metaDataValueStartsWith = this@ChannelListParams.metaDataValueStartsWith

            aiAgentChannelFilter = this@ChannelListParams.aiAgentChannelFilter
            deskChannelFilter = this@ChannelListParams.deskChannelFilter
        }
    }
}
