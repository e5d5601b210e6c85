package chat.state

import Jm.f_2
import user.ChannelMember
import channel.ChannelSnapshot

/**
 * Both getters return the constructor arguments themselves, with no copying or mapping.
 */
public class ChannelMembersStateImpl(
    private val channel: f_2<ChannelSnapshot>,
    private val members: f_2<List<ChannelMember>>
) : ChannelMembersState {
    override fun channel(): f_2<ChannelSnapshot> = channel
    override fun members(): f_2<List<ChannelMember>> = members
}
