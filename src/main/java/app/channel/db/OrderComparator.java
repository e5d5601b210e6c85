/*
 * Compares group channels by an order fixed at construction, using that order's channel sort order
 * with GroupChannel.ChannelComparator.
 */
package app.channel.db;

import app.channel.group.GroupChannel;
import app.channel.query.ChannelOrder;
import java.util.Comparator;

public final class OrderComparator implements Comparator<GroupChannel> {

  public final ChannelOrder order;

  public OrderComparator(ChannelOrder order) {
    this.order = order;
  }

  @Override
  public final int compare(GroupChannel o1, GroupChannel o2) {
    ChannelOrder order = this.order;
    return GroupChannel.ChannelComparator.compare(o1, o2, order, order.getChannelSortOrder());
  }
}
