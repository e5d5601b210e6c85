package app.purge

import app.channel.group.GroupChannel
import app.channel.group.MessageOffset

/**
 * Applies an app config's message purge offsets to a group channel held in memory: the offset of
 * the channel's custom type, else the "global" one, becomes the channel's app-config purge offset
 * (its messages before it are purged); a channel with neither is left as it is. The connect's set-up
 * (app.channel.db.ConnectionSetupTask) makes it as kind 2, the only kind made.
 */
class PurgeOffsetApplier(private val purgeOffsets: Map<String, Long>, private val kind: Int) : (GroupChannel) -> Unit {
    override fun invoke(channel: GroupChannel) {
        val offset = channel.customType?.let { purgeOffsets[it] } ?: purgeOffsets["global"] ?: return
        // -1: the channel's own message offset and deletion time are not changed.
        channel.parseMessageOffset(MessageOffset(-1, -1, offset))
    }
}
