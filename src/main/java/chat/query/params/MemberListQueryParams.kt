/*
 * Immutable member-list query settings: an order that defaults to nickname-alphabetical, operator,
 * muted and invitation-state filters that default to ALL, an optional nickname prefix and a page
 * limit of 20.
 */
package chat.query.params

import app.channel.query.InvitationFilter
import member.MemberListOptions
import member.MutedMemberFilter
import member.OperatorFilter

data class MemberListQueryParams(
    val order: MemberListOptions.Order = MemberListOptions.Order.MEMBER_NICKNAME_ALPHABETICAL,
    val operatorFilter: OperatorFilter = OperatorFilter.ALL,
    val mutedMemberFilter: MutedMemberFilter = MutedMemberFilter.ALL,
    val memberStateFilter: InvitationFilter = InvitationFilter.ALL,
    val nicknameStartsWithFilter: String? = null,
    val limit: Int = 20
)
