/*
 * Returns the flow passed to its constructor unchanged on every call to channel().
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import channel.ChannelSnapshot

public class ChannelStateImpl(
    private val channel: Flow<ChannelSnapshot>
) : ChannelState {
    override fun channel(): Flow<ChannelSnapshot> = channel
}
