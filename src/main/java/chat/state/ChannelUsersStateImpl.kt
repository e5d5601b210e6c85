/*
 * Stores both flows from the constructor and hands back those same instances. How collection
 * behaves therefore depends entirely on how those flows were built.
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import user.ConnectResult
import channel.ChannelSnapshot

public class ChannelUsersStateImpl(
    private val channel: Flow<ChannelSnapshot>,
    private val users: Flow<List<ConnectResult>>
) : ChannelUsersState {
    override fun channel(): Flow<ChannelSnapshot> = channel
    override fun users(): Flow<List<ConnectResult>> = users
}
