/*
 * Wraps a single group channel. It keeps a mutable cached snapshot and a chat3 data source built
 * from the same channel, and exposes a cold flow of snapshots whose producer runs on the I/O
 * dispatcher.
 */
package app.repository

import app.chat3.GroupChannelRepository as ChatGroupChannelRepository
import channel.ChannelSnapshot
import app.chat2.SendbirdSdk as ChatClient
import app.channel.group.GroupChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

internal class GroupChannelRepository(
    channel: GroupChannel,
    sendbirdChat: ChatClient,
    val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Cached snapshot of the channel
     */
    internal var channelState: ChannelSnapshot = ChannelSnapshot(channel)

    val channelDataSource: ChatGroupChannelRepository = ChatGroupChannelRepository(channel)

    /**
     * Flow of channel snapshots, run on the I/O dispatcher
     */
    val channelFlow: Flow<ChannelSnapshot> =
        kotlinx.coroutines.flow.channelFlow<ChannelSnapshot> {
            // Each new collector starts its own producer. sendbirdChat is used only inside this
            // block.
            groupChannelFlow(this@GroupChannelRepository, channel, sendbirdChat)
        }.flowOn(ioDispatcher)
}
