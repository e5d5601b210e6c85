package state

import kotlinx.coroutines.flow.StateFlow

/**
 * A screen's channel as it loads (`app.channelsettings.ChannelSettingsActions`), and a retry of a
 * failed load. Written from its callers.
 */
interface ChannelStateContract {
    val channelState: StateFlow<ChannelState>

    fun retry()
}
