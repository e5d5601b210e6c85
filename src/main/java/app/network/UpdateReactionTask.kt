package app.network

import app.data.BaseDataSource
import chat.message.BaseMessage
import chat.message.ReactionEvent
import db.ChannelDb

/**
 * Applies a reaction event to the stored message it names; answers the message when the event
 * changed it, null when the message is not stored or already had it.
 */
class UpdateReactionTask(
    private val channelUrl: String,
    private val event: ReactionEvent,
) : BaseDataSource.TaskBody<ChannelDb, BaseMessage?> {
    override fun execute(dbSession: ChannelDb): BaseMessage? {
        val message = dbSession.getMessage2(channelUrl, false, event.messageId) ?: return null
        if (!message.applyReactionEvent(event)) return null
        dbSession.upsert2(channelUrl, message)
        return message
    }
}
