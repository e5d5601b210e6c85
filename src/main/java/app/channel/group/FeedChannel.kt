package app.channel.group

import app.chat.send.GroupMessageService
import app.data.ChannelManager
import com.google.gson.JsonObject
import sdk.connection.SendbirdContext

/**
 * A feed channel: the notification feed that the server writes into a group channel of its own.
 * It answers its fields through that inner channel; what writes to a channel refuses a feed
 * (ensureNotFeed).
 */
class FeedChannel internal constructor(
    context: SendbirdContext,
    messageManager: GroupMessageService,
    obj: JsonObject,
    channelManager: ChannelManager
) : BaseChannel(context, messageManager, obj, channelManager) {
    val innerChannel: GroupChannel = GroupChannel(context, messageManager, obj, channelManager)

    /** When this user last read the feed. */
    @JvmField
    var lastRead: Long = 0L
}
