/*
 * Holds the two flows given at construction and returns the same instances on every call. It adds
 * no transformation, caching or sharing of its own.
 */
package chat.state

import kotlinx.coroutines.flow.Flow
import user.ChannelMember
import channel.ChannelSnapshot

public class ChannelMembersStateImpl(
    private val channel: Flow<ChannelSnapshot>,
    private val members: Flow<List<ChannelMember>>
) : ChannelMembersState {
    override fun channel(): Flow<ChannelSnapshot> = channel
    override fun members(): Flow<List<ChannelMember>> = members
}
