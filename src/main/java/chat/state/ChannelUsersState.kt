/*
 * Pairs a stream of channel snapshots with a stream of ConnectResult lists.
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import user.ConnectResult
import channel.ChannelSnapshot

public interface ChannelUsersState {
    public fun channel(): Flow<ChannelSnapshot>
    public fun users(): Flow<List<ConnectResult>>
}
