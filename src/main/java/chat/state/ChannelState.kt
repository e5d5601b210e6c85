package chat.state

import Jm.f_2
import channel.ChannelSnapshot

/**
 * Gives read access to one channel snapshot holder; no setter is declared.
 */
public interface ChannelState {
    public fun channel(): f_2<ChannelSnapshot>
}
