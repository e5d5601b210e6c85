package app.retry

import app.channel.group.ChannelType
import app.channel.group.GroupChannel
import app.chat2.SendbirdSdk
import app.data.ChannelManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Used by its callers (the channel screens' preparation, `chat/channel/screen`'s
 * `PrepareContinuation` and `ChannelSettingsPrepareContinuation`, through `DefaultChannelScreenResourceRepository` and `ChannelSettingsRepository`; the members and invitation
 * preparations' channel fetch too, `net.ixleza.ChannelFetch.getChannel2` and `GroupChannelLoader` (nowhere)):
 * the screen's group channel by its url, from the chat cache or else the chat service, as the connected user's
 * channel manager fetches it.
 */
class RetryPolicy {
    suspend fun getChannel(channelUrl: String): GroupChannel = withContext(Dispatchers.IO) {
        ChannelManager.getChannel(SendbirdSdk.main(true).getChannelManager(), ChannelType.GROUP, true, channelUrl, true, true, false) as GroupChannel
    }
}
