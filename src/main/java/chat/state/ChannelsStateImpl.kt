/*
 * Returns its constructor flows unchanged. The constructor takes the event flow first, the reverse
 * of the interface's method order, so passing arguments by name avoids swapping them.
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import channel.ChannelEvent
import channel.ChannelSnapshot

public class ChannelsStateImpl(
    private val channelsEvent: Flow<ChannelEvent>,
    private val channels: Flow<List<ChannelSnapshot>>
): ChannelsState  {
    override fun channels(): Flow<List<ChannelSnapshot>> = channels
    override fun channelsEvent(): Flow<ChannelEvent> = channelsEvent
}
