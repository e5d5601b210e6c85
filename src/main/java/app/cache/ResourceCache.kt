package app.cache

import app.channel.group.GroupChannel
import app.channel.options.ChannelOptions
import app.chat2.SendbirdSdk
import app.collection.GroupChannelHandler
import chat.query.params.MessageListParams
import sdk.connection.core

/**
 * A channel screen's chat resources: the collection of the screen's channel's messages, made on the
 * chat SDK's channel manager of the connected user (the app's chat set-up, `SendbirdDelegate`).
 */
class ResourceCache {
    /** The collection of [channel]'s messages by [params], its list opening at [startingPoint] (`Long.MAX_VALUE`: the newest). */
    fun createMessageCollection(channel: GroupChannel, params: MessageListParams, startingPoint: Long): GroupChannelHandler {
        val manager = SendbirdSdk.main(true).getChannelManager()
        val dispatcher = manager.context.core.eventDispatcher
        return GroupChannelHandler(manager.context, manager, manager.messageManager, manager.statsCollector, { it(dispatcher) },
            SendbirdSdk.getCurrentUser()?.userId.orEmpty(), channel, ChannelOptions(params, startingPoint, false))
    }
}
