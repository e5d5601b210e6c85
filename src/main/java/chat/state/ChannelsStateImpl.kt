package chat.state

import Jm.f_2
import channel.ChannelEvent
import channel.ChannelSnapshot

/**
 * Constructor order is events first, then list; getters return both arguments unchanged.
 */
public class ChannelsStateImpl(
    private val channelsEvent: f_2<ChannelEvent>,
    private val channels: f_2<List<ChannelSnapshot>>
): ChannelsState  {
    override fun channels(): f_2<List<ChannelSnapshot>> = channels
    override fun channelsEvent(): f_2<ChannelEvent> = channelsEvent
}
