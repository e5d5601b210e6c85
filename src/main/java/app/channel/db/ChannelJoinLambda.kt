package app.channel.db

import app.channel.group.BaseChannel
import app.channel.group.GroupChannel
import app.data.ChannelManager
import app.data.DataSource
import app.member.MemberState
import com.sendbird.android.user.Member

// Updates the group channel for the member and stores the result.
internal class ChannelJoinLambda(
    private val handler: ChannelInfo,
    private val member: Member,
    private val owner: ChannelManager,
    private val channel: BaseChannel,
) : (GroupChannel) -> Any? {
    /**
     * A super channel only updates its member count; other channels drop the member from their
     * list.
     */
    override fun invoke(groupChannel: GroupChannel): Any? {
        if (groupChannel.isSuper) {
            handler
                .toJson()
                ?.let { groupChannel.updateMemberCount(it, handler.memberCount) }
        } else {
            groupChannel.removeMember(member)
        }

        // Bot flags change only when the update carries a value; null keeps the current one.
        handler.hasBot?.let { groupChannel.hasBot = it }
        handler.hasAiBot?.let { groupChannel.hasAiBot = it }
        // When the current user leaves, their state is reset to NONE and invitedAt to 0, and the
        // channel is cleared from the cache (kept in memory when public) instead of upserted.
        if (owner.context.currentUser?.userId == member.userId) {
            groupChannel.myMemberState = MemberState.NONE
            groupChannel.invitedAt = 0L

            return owner.channelCache.clearChannel(channel.url, groupChannel.isPublic)
        } else {
            return owner.upsertChannel(channel, DataSource.MEMORY_AND_DB)
        }
    }
}
