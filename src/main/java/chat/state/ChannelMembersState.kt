package chat.state

import Jm.f_2
import user.ChannelMember
import channel.ChannelSnapshot

/**
 * Exposes one channel snapshot alongside a list of its channel members.
 */
public interface ChannelMembersState {
    public fun channel(): f_2<ChannelSnapshot>
    public fun members(): f_2<List<ChannelMember>>
}
