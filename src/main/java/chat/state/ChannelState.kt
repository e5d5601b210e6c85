/*
 * Exposes a single stream of channel snapshots for observers to collect.
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import channel.ChannelSnapshot

public interface ChannelState {
    public fun channel(): Flow<ChannelSnapshot>
}
