/*
 * Orders group channels by delegating to GroupChannel.ChannelComparator with the stored
 * ChannelOrder and that order's own channel sort order.
 */
package app.collection;

import app.channel.group.GroupChannel;
import app.channel.query.ChannelOrder;
import java.util.Comparator;

public final class ChannelSortComparator implements Comparator {
    public final ChannelOrder listQueryOrder;

    public ChannelSortComparator(ChannelOrder channelOrder) {
        this.listQueryOrder = channelOrder;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        GroupChannel channelA = (GroupChannel) obj;
        GroupChannel channelB = (GroupChannel) obj2;
        ChannelOrder listQueryOrder = this.listQueryOrder;
        int i = GroupChannel.ZERO;
        // Both arguments are cast to GroupChannel, so any other element type throws
        // ClassCastException.
        return GroupChannel.ChannelComparator.compare(channelA, channelB, listQueryOrder, listQueryOrder.getChannelSortOrder());
    }
}
