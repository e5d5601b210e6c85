package app.repository

import exception.ChannelLeftException
import channel.ChannelSnapshot
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import Ff.M_2
import chat.message.g_2
import app.channel.group.E_2
import app.channel.group.k
import app.channel.group.p_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.ChannelScreenLogger
import chat.listener.n_2
import app.ui.pager.SdkUtils
import java.util.UUID

/**
 * Emits channel snapshots for one channel URL until the channel is deleted, the current user
 * leaves, or the collector cancels.
 */
internal suspend fun ProducerScope<ChannelSnapshot>.groupChannelFlow(
    repository: GroupChannelRepository,
    channel: E_2,
    handlerRegistry: SdkUtils
) {
    ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "getChannel()")

    // Collectors get the current state at once, before any event arrives.
    send(repository.channelState)

    val url = channel.e_4
    // A random suffix keeps the identifier unique, so each collector registers its own handler
    // even for the same URL.
    val identifier = "$url${UUID.randomUUID()}"

    handlerRegistry.registerIdentifier(identifier, object : n_2() {
        override fun e(channel: k) {
            ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "${channel.j()}")

            if (channel !is E_2) {
                return
            }

            // The handler receives events for every channel, so only this URL passes.
            if (channel.j() != url) {
                return
            }

            val channelSnapshot = ChannelSnapshot(channel)
            // Store the state before sending, so a new collector's first value is the latest
            // state.
            repository.channelState = channelSnapshot

            // trySend does not suspend inside the callback; it fails rather than waiting.
            trySend(channelSnapshot)
        }

        override fun I(channel: E_2, user: Member) {
            ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "${channel.e_4}, user: ${user.a.b}")

            if (channel.e_4 != url) {
                return
            }

            val channelSnapshot = ChannelSnapshot(channel)
            repository.channelState = channelSnapshot

            trySend(channelSnapshot)
        }

        override fun J(channel: E_2, user: User) {
            ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "${channel.e_4}, user: ${user.a.b}")

            if (channel.e_4 != url) {
                return
            }

            val channelSnapshot = ChannelSnapshot(channel)
            repository.channelState = channelSnapshot

            // The current user leaving ends the flow.
            if (user.a.b == M_2.c()?.let { it.a.b }) {
                this@groupChannelFlow.close(cause = ChannelLeftException(url))
            } else {
                trySend(repository.channelState)
            }
        }

        // Message events do not change the snapshot and are ignored.
        override fun k(channel: k, message: g_2) {
        }

        override fun f(deletedChannelUrl: String, channelType: p_2) {
            ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "url: $deletedChannelUrl, type: $channelType")

            if (deletedChannelUrl != url) {
                return
            }

            // A deleted channel ends the flow with the same exception as leaving.
            this@groupChannelFlow.close(cause = ChannelLeftException(url))
        }

        override fun G(channel: E_2) {
            ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", channel.e_4)

            if (channel.e_4 != url) {
                return
            }

            val channelSnapshot = ChannelSnapshot(channel)
            repository.channelState = channelSnapshot

            trySend(channelSnapshot)
        }
    })

    // Suspends until the flow is closed or cancelled.
    awaitClose {
        ChannelScreenLogger.log("SBU_GROUP_CHANNEL_REPO", "groupChannel Flow awaitClose() $url")
        handlerRegistry.findByIdentifier(identifier)
    }
}
