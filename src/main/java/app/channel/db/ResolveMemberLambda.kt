/*
 * Applies an invitation of one member to a group channel and returns the member object the channel
 * holds for that user. If the member is the current user, the channel is unhidden and marked
 * invited. Uncached members of non-super channels are added first.
 */
package app.channel.db

import app.channel.group.GroupChannel
import app.data.ChannelManager
import app.channel.group.HiddenState
import app.member.MemberState
import com.sendbird.android.user.Member

// Resolves the channel's cached member for the given member.
internal class ResolveMemberLambda(
    private val member: Member,
    private val owner: ChannelManager,
    private val handler: ChannelInfo,
) : (GroupChannel) -> Member {
    override fun invoke(groupChannel: GroupChannel): Member {
        val userId = member.userId
        if (owner.context.currentUser?.userId == userId) {
            groupChannel.hiddenState = HiddenState.UNHIDDEN
            // Keeps JOINED so that a repeated invitation does not demote a member who already
            // joined.
            if (groupChannel.myMemberState != MemberState.JOINED) {
                groupChannel.myMemberState = MemberState.INVITED
            }
            handler.invitedAt.value?.let { groupChannel.invitedAt = it }
        }

        // Locks the channel and then its member map to check membership; a null userId yields
        // null, which counts as not cached.
        if (synchronized(groupChannel, { synchronized(groupChannel.cachedMembers) { userId?.let { groupChannel.cachedMembers.containsKey(it) } } }) != true && !groupChannel.isSuper) {
            val memberCount = handler.memberCount
            return groupChannel.addMember(member, memberCount).let {
                val updatedMember = groupChannel.getCachedMember(userId)
                if (updatedMember != null) updatedMember else member
            }
        } else {
            // Already cached or super channel: a member in state NONE becomes INVITED.
            groupChannel.getCachedMember(userId)?.apply {
                if (this.state == MemberState.NONE.value) {
                    state = MemberState.INVITED.value
                }
            }
            return groupChannel.getCachedMember(userId) ?: member
        }
    }
}
