/*
 * Receives a group channel query result and forwards a non-null channel list to the
 * GroupChannelsRepository as a ChannelEvent.LoadMoreResult, built with
 * ChannelSnapshotMapperKt.wrap, after logging under the SBU_GROUP_CHANNELS_REPO tag.
 */
package app.repository;

import app.channel.group.GroupChannel;
import channel.ChannelEvent;
import chat.listener.GroupChannelsCallback;
import exception.ApiException;
import mapper.ChannelSnapshotMapperKt;
import logging.ChannelScreenLogger;

import java.util.List;

public final class DefaultChannelsListener implements GroupChannelsCallback {
   public final GroupChannelsRepository repository;

   public DefaultChannelsListener(GroupChannelsRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void onResult(List<GroupChannel> groupChannelList, ApiException e) {
      GroupChannelsRepository repository = this.repository;
      // A null list logs and publishes nothing, so subscribers get no event for that call.
      if (groupChannelList != null) {
         ChannelScreenLogger.INSTANCE.log("SBU_GROUP_CHANNELS_REPO", "send default channels");
         repository.publishEvent(new ChannelEvent.LoadMoreResult(ChannelSnapshotMapperKt.wrap(groupChannelList)));
      }
   }
}
