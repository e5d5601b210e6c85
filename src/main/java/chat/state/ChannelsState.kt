/*
 * Combines a stream of channel snapshot lists with a separate stream of individual channel events.
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import channel.ChannelEvent
import channel.ChannelSnapshot

public interface ChannelsState {
    public fun channels(): Flow<List<ChannelSnapshot>>
    public fun channelsEvent(): Flow<ChannelEvent>
}
