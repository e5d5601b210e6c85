/*
 * Read-only view pairing a stream of channel snapshots with a stream of member lists.
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import user.ChannelMember
import channel.ChannelSnapshot

public interface ChannelMembersState {
    public fun channel(): Flow<ChannelSnapshot>
    public fun members(): Flow<List<ChannelMember>>
}
