/*
 * Defines the closed set of events a channel list can receive: no event, channels added, updated
 * or deleted within a GroupChannelContext, or a page of channels from loading more. Because the
 * interface is sealed, a when over ChannelEvent can cover every case without an else branch.
 */
package channel

import app.collection.GroupChannelContext

sealed interface ChannelEvent {
  object Empty : ChannelEvent

  class OnChannelsAdded(val channelContext: GroupChannelContext, val addedChannels: ArrayList<ChannelSnapshot>) :
    ChannelEvent {
    /**
     * Prints only each snapshot's URL, so the string stays short however large the snapshots are.
     */
    override fun toString(): String =
      "OnChannelsAdded(channelContext=$channelContext, addedChannels=${addedChannels.map { it.url }})"
  }

  class OnChannelsUpdated(val channelContext: GroupChannelContext, val updatedChannels: ArrayList<ChannelSnapshot>) :
    ChannelEvent {
    override fun toString(): String =
      "OnChannelsUpdated(channelContext=$channelContext, updatedChannels=${updatedChannels.map { it.url }})"
  }

  class OnChannelsDeleted(val channelContext: GroupChannelContext, val deletedChannelUrls: List<String>) :
    ChannelEvent {
    override fun toString(): String =
      "OnChannelsDeleted(channelContext=$channelContext, deletedChannelUrls=$deletedChannelUrls)"
  }

  class LoadMoreResult(val loadedChannels: ArrayList<ChannelSnapshot>) : ChannelEvent {
    override fun toString(): String = "LoadMoreResult(loadedChannels=${loadedChannels.map { it.url }})"
  }
}
