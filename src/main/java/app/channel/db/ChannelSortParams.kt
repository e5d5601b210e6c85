/*
 * Bundles what is needed to place one group channel in an ordered list: the order, an optional
 * base value, paging and emptiness flags, and two predicates supplied by the caller.
 */
package app.channel.db

import app.channel.group.GroupChannel
import app.channel.query.ChannelOrder

data class ChannelSortParams(
    val order: ChannelOrder,
    val channel: GroupChannel,
    val baseValue: ChannelSortData?,
    val hasMore: Boolean,
    val listEmpty: Boolean,
    val channelBelongsTo: (GroupChannel) -> Boolean,
    val containsChannel: (GroupChannel) -> Boolean,
) {
    override fun toString(): String =
        "GroupChannelSortData(order=$order, channel=${channel.url} / ${channel.name}, baseValue=$baseValue" +
            ", hasMore=$hasMore, listEmpty=$listEmpty, channelBelongsTo=$channelBelongsTo, containsChannel=$containsChannel)"
}
