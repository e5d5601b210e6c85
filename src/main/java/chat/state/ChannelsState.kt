package chat.state

import Jm.f_2
import channel.ChannelEvent
import channel.ChannelSnapshot

/**
 * Pairs the full list of channel snapshots with single channel events.
 */
public interface ChannelsState {
    public fun channels(): f_2<List<ChannelSnapshot>>
    public fun channelsEvent(): f_2<ChannelEvent>
}
