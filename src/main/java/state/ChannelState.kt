package state

import channel.ChannelSnapshot

/**
 * The channel a settings screen shows as it loads (`app.channelsettings.ChannelSettingsViewModel`):
 * loading, the channel, or the error that ended the load. Written from its callers.
 */
sealed class ChannelState {
    object Loading : ChannelState()

    data class Success(val channel: ChannelSnapshot) : ChannelState()

    data class Error(val message: String) : ChannelState()
}
