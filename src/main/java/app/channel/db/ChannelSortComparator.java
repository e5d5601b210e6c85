/*
 * Orders group channels by the order the repository's query holds at the moment of each
 * comparison. It delegates to GroupChannel.ChannelComparator with that order's channel sort order.
 */
package app.channel.db;

import app.channel.group.GroupChannel;
import app.channel.query.ChannelOrder;
import java.util.Comparator;

public final class ChannelSortComparator implements Comparator<GroupChannel> {

  public final ChannelRepository repository;

  public ChannelSortComparator(ChannelRepository handler) {
    repository = handler;
  }

  @Override
  public final int compare(GroupChannel o1, GroupChannel o2) {
    ChannelOrder order = repository.query.getOrder();
    return GroupChannel.ChannelComparator.compare(o1, o2, order, order.getChannelSortOrder());
  }
}
