/*
 * Packs three one-argument functions into one object, picked by variant, each casting the argument
 * and the captured target to the types it needs.
 */
package app.repository

import app.broadcast.BroadcastScope
import app.channel.group.BaseChannel
import app.chat.media.MediaHelper
import app.message.AbstractMessageItem

class ChatLambda(
    private val target: Any?,
    private val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (variant) {
            // true when the item has the same message id as the captured item
            0 -> (p0 as AbstractMessageItem).getMessageId() == (target as AbstractMessageItem).getMessageId()
            // The argument is used as an index into the captured list, so an index out of range
            // throws.
            1 -> MediaHelper.INSTANCE.invoke((target as List<*>)[(p0 as Number).toInt()])
            else -> {
                (p0 as BroadcastScope).broadcastChannel(target as BaseChannel)
                // Any variant other than 0 and 1 lands here and yields Unit.
                Unit
            }
        }
    }
}
