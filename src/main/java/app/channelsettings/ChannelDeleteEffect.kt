package app.channelsettings

import app.attachments.showError
import app.channel.db.ChannelRepository

suspend fun ChannelDeleteEffect(
    repository: ChannelRepository,
    channelUrl: String,
    callbacks: ChannelSettingsActions
) {
    // The update state reset runs only after showError returns, and a throw skips it.
    showError(repository, channelUrl).also {
        callbacks.resetUpdateState()
    }
}
