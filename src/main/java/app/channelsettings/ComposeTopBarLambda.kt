/*
 * Renders ChannelTopBar for the given repository, passing null as its second argument and the
 * shared contentLambda.
 */
package app.channelsettings

import androidx.compose.runtime.Composable
import app.channel.db.ChannelRepository
import app.ui.ChannelTopBar

@Composable
fun ComposeTopBarLambda(

    repository: ChannelRepository
) {
    return ChannelTopBar(
        repository,
        null,
        ChannelSettingsComposables.contentLambda
    )
}
