package app.repository;

import app.booking.domain.BookingUtilsKt;
import channel.ChannelEvent;
import logging.ChannelScreenLogger;

import java.util.List;

/**
 * Publishes the loaded group channels as a load-more result.
 */
public final class DefaultChannelsListener implements pg.o_2 {
   public final GroupChannelsRepository repository;

   public DefaultChannelsListener(GroupChannelsRepository repository) {
      this.repository = repository;
   }

   @Override
   public final void a(List groupChannelList, og.f_2 e) {
      GroupChannelsRepository repository = this.repository;
      // The error argument is ignored; a null list simply publishes nothing.
      if (groupChannelList != null) {
         ChannelScreenLogger.log("SBU_GROUP_CHANNELS_REPO", "send default channels");
         // The channels are wrapped before publishing so subscribers get the wrapped type, not the
         // raw list.
         repository.publishEvent(new ChannelEvent.LoadMoreResult(BookingUtilsKt.wrapAll(groupChannelList)));
      }
   }
}
