package app.channelsettings

import app.attachments.showSuccess
import app.channel.db.ChannelRepository

suspend fun ConfirmChannelActionEffect(
    repository: ChannelRepository,
    channelUrl: String
) {
    // This suspends until showSuccess finishes, so it must be called from a coroutine.
    showSuccess(repository, channelUrl)
}
