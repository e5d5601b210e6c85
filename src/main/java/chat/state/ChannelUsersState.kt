package chat.state

import Jm.f_2
import user.ConnectResult
import channel.ChannelSnapshot

/**
 * Same shape as ChannelMembersState, but the list holds connect results instead of members.
 */
public interface ChannelUsersState {
    public fun channel(): f_2<ChannelSnapshot>
    public fun users(): f_2<List<ConnectResult>>
}
