package chat.state

import Jm.f_2
import user.ConnectResult
import channel.ChannelSnapshot

/**
 * Getters return the holders passed in, unchanged and shared with the creator.
 */
public class ChannelUsersStateImpl(
    private val channel: f_2<ChannelSnapshot>,
    private val users: f_2<List<ConnectResult>>
) : ChannelUsersState {
    override fun channel(): f_2<ChannelSnapshot> = channel
    override fun users(): f_2<List<ConnectResult>> = users
}
