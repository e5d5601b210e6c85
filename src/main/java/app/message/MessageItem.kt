package app.message

import chat.message.SendingStatus
import chat.ThreadInfo
import user.SenderUser
import reactions2.MentionEntry as Recipient

/**
 * Sealed, so only this module can implement it; identifier is the key to use when messageId may
 * still be zero.
 */
sealed interface MessageItem {

    val messageId: Long
    val createdAt: Long
    val sender: SenderUser?
    val index: Int
    val threadInfo: ThreadInfo?
    val channelUrl: String
    val requestId: String
    val updatedAt: Long
    val identifier: String
    val recipients: List<Recipient>
    val revision: Int
    val mentionType: SendingStatus
    val isEdited: Boolean

    /** The link preview the chat service attached to the message (the rows' og-tag slot); the chat SDK's messages carry none. */
    val ogMetaData: Any? get() = null
}
