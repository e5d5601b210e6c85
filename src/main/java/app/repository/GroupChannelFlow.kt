/*
 * Turns events for one group channel into a stream of ChannelSnapshot values. It first sends the
 * repository's current channelState, then registers a listener under a unique key. Each matching
 * update, join or typing change builds a snapshot, stores it in repository.channelState and offers
 * it with trySend. The current user leaving, or deletion of the channel, closes the producer with
 * ChannelLeftException. On close, awaitClose calls getCacheEntry with the same key.
 */
package app.repository

import exception.ChannelLeftException
import channel.ChannelSnapshot
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import app.chat2.SendbirdSdk
import chat.message.BaseMessage
import app.channel.group.GroupChannel
import app.channel.group.BaseChannel
import app.channel.group.ChannelType
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.ChannelScreenLogger
import app.channel.handler.ChannelListenerBase
import java.util.UUID

internal suspend fun ProducerScope<ChannelSnapshot>.groupChannelFlow(
    repository: GroupChannelRepository,
    channel: GroupChannel,
    handlerRegistry: SendbirdSdk
) {
    ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "getChannel()")

    // The cached state is emitted before the listener is registered, so a collector's first value
    // is the repository's current state.
    send(repository.channelState)

    val url = channel.url
    // The random UUID suffix gives each collection its own key, even when several flows watch the
    // same url.
    val identifier = "$url${UUID.randomUUID()}"

    handlerRegistry.main(true).getChannelManager().putCacheEntry(identifier, object : ChannelListenerBase() {
        override fun onChannelUpdated(channel: BaseChannel) {
            ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "${channel.url}")

            if (channel !is GroupChannel) {
                return
            }

            if (channel.url != url) {
                return
            }

            val channelSnapshot = ChannelSnapshot(channel)
            repository.channelState = channelSnapshot

            // trySend never suspends inside the callback. If the producer is closed or full, the
            // snapshot is dropped, but channelState still holds it.
            trySend(channelSnapshot)
        }

        override fun onUserJoined(channel: GroupChannel, user: Member) {
            ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "${channel.url}, user: ${user.userId}")

            if (channel.url != url) {
                return
            }

            val channelSnapshot = ChannelSnapshot(channel)
            repository.channelState = channelSnapshot

            trySend(channelSnapshot)
        }

        override fun onUserLeft(channel: GroupChannel, user: User) {
            ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "${channel.url}, user: ${user.userId}")

            if (channel.url != url) {
                return
            }

            // State is stored before the leave check, so the repository keeps the post-leave
            // snapshot even when the flow closes.
            val channelSnapshot = ChannelSnapshot(channel)
            repository.channelState = channelSnapshot

            // The current user leaving ends the flow.
            if (user.userId == SendbirdSdk.getCurrentUser()?.let { it.userId }) {
                this@groupChannelFlow.close(cause = ChannelLeftException(url))
            } else {
                trySend(repository.channelState)
            }
        }

        // Received messages are not turned into snapshots.
        override fun onMessageReceived(channel: BaseChannel, message: BaseMessage?) {
        }

        override fun onChannelDeleted(deletedChannelUrl: String, channelType: ChannelType) {
            ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "url: $deletedChannelUrl, type: $channelType")

            if (deletedChannelUrl != url) {
                return
            }

            // Deletion closes with the same exception as leaving, and channelState is left
            // unchanged.
            this@groupChannelFlow.close(cause = ChannelLeftException(url))
        }

        override fun onTypingStatusUpdated(channel: GroupChannel) {
            ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", channel.url)

            if (channel.url != url) {
                return
            }

            val channelSnapshot = ChannelSnapshot(channel)
            repository.channelState = channelSnapshot

            trySend(channelSnapshot)
        }
    })

    // awaitClose suspends until the collector cancels or close is called. Its block then passes
    // the same identifier, and true, to getCacheEntry.
    awaitClose {
        ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "groupChannel Flow awaitClose() $url")
        handlerRegistry.main(true).getChannelManager().getCacheEntry(identifier, true)
    }
}
