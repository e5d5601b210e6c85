package chat.state

import Jm.f_2
import channel.ChannelSnapshot

/**
 * channel() returns the constructor's holder itself, the same one on every call.
 */
public class ChannelStateImpl(
    private val channel: f_2<ChannelSnapshot>
) : ChannelState {
    override fun channel(): f_2<ChannelSnapshot> = channel
}
