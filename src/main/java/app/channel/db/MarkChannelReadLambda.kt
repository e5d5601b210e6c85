/*
 * Resets the unread mention count on a group channel and saves the captured channel to memory and
 * database when the count preference allows it.
 */
package app.channel.db

import app.channel.group.BaseChannel
import app.channel.group.CountPreference
import app.channel.group.GroupChannel
import app.data.ChannelManager

// Resets unreadMentionCount of channels whose count preference leaves out mentions.
internal class MarkChannelReadLambda(
    private val owner: ChannelManager,
    private val channel: BaseChannel,
) : (GroupChannel) -> Unit {
    override fun invoke(c: GroupChannel) {
        val preference = c.myCountPreference
        // Only the two listed preferences skip the reset; every other value zeroes the count and
        // triggers the save.
        if (preference != CountPreference.ALL &&
            preference != CountPreference.UNREAD_MENTION_COUNT_ONLY
        ) {
            c.unreadMentionCount = 0
            owner.upsertChannelMemoryAndDb(channel)
        }
    }
}
