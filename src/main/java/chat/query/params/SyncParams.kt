/*
 * Holds message change-log sync options: which payload parts to include, all off by default, and
 * the reply type, NONE by default.
 */
package chat.query.params

import chat.message.ReplyType
import payload.ChangeLogSink

data class SyncParams(
    var messagePayloadFilter: ChangeLogSink =
        ChangeLogSink(includeThreadInfo = false, includeReactions = false, includeMetaArray = false, includeVotes = false),
    val replyType: ReplyType = ReplyType.NONE
) {
    /**
     * Replaces the stored filter with the result of ChangeLogSink.copyOf, the default included.
     * Data-class copy() runs this step again, but a later assignment to the var does not.
     */
    init {
        messagePayloadFilter = ChangeLogSink.copyOf(messagePayloadFilter)
    }

    override fun toString(): String = (
            "MessageChangeLogsParams(" +
                    "messagePayloadFilter=" + messagePayloadFilter +
                    ", replyType=" + replyType +
                    ")"
            )
}
