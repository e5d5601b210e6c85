package app.channel.db

import app.channel.group.GroupChannel
import app.channel.query.ChannelOrder

/** Orders group channels the other way round from [order], so the oldest of the list comes first. */
internal class OldestChannelComparator(private val order: ChannelOrder) : Comparator<GroupChannel> {
    override fun compare(a: GroupChannel, b: GroupChannel): Int =
        GroupChannel.ChannelComparator.compare(b, a, order, order.channelSortOrder)
}
