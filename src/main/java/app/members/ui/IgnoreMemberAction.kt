package app.members.ui

import channel.ChannelMember as MemberItem

/**
 * As an object, this one shared instance serves every caller that needs no action.
 */
object IgnoreMemberAction : (MemberItem) -> Unit {
    // Default no-op member callback
    override fun invoke(member: MemberItem) {
    }
}
