/*
 * Presents a chat BaseMessage as a MessageItem: most properties are getters that read the wrapped
 * message on every access, while index and revision are fixed when the item is built. Subclasses
 * extend equals and hashCode by calling these versions first. Because recipients is read inside
 * equals and hashCode, comparing or hashing an item can also refresh member nicknames and profile
 * images from the user cache. Equality follows the message's current state.
 */
package app.message

import chat.message.BaseMessage
import chat.message.SendingStatus
import chat.ThreadInfo
import reactions2.MemberItem
import user.SenderUser

abstract class AbstractMessageItem(
    open val message: BaseMessage,
    index: Int,
    revision: Int
) : MessageItem {
    override val messageId: Long get() = message.messageId
    override val recipients: List<MemberItem>
        get() {
            // Copies the group list, and below each member list, while holding its lock, then
            // works on the copies; the copies hold the same member objects, so the updates below
            // write into the message's own members.
            val memberGroups = synchronized(message.memberGroups) { message.memberGroups.toList() }
            if (message.shouldSyncMemberInfo()) {
                memberGroups.forEach { memberGroup ->
                    val memberEntries = synchronized(memberGroup.members) { memberGroup.members.toList() }
                    memberEntries.forEach { member ->
                        message.context.userCache.getUser(message.channelUrl, member.userId)?.let {
                            // A cached user whose id differs from the member's is skipped, and
                            // each field is written only when it differs, so an up-to-date member
                            // is left untouched.
                            if (it.userId == member.userId) {
                                if (member.nickname != it.nickname)
                                    member.nickname = it.nickname
                                if (member.plainProfileImageUrl != it.profileUrl)
                                    member.plainProfileImageUrl = it.profileUrl
                            }
                        }
                    }
                }
            }
            return memberGroups.map { MemberItem(it) }
        }

    final override val index: Int = index

    final override val revision: Int = revision

    override val updatedAt: Long get() = message.updatedAt

    override val threadInfo: ThreadInfo? get() = message.threadInfo?.let(::ThreadInfo)

    open fun createSenderUser(): SenderUser? = message.sender?.let { SenderUser(it) }

    override val channelUrl: String get() = message.message

    override val createdAt: Long get() = message.createdAt

    override val sender: SenderUser? get() = createSenderUser()

    override val requestId: String get() = message.requestId

    /**
     * A positive server id wins, otherwise the requestId: messageId 42 gives "42", and messageId 0
     * gives the requestId.
     */
    final override val identifier: String get() = messageId.takeIf { it > 0 }?.toString() ?: requestId

    override val mentionType: SendingStatus get() = message.sendingStatus

    override val isEdited: Boolean get() = message.isEdited

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AbstractMessageItem) return false

        if (messageId != other.messageId) return false
        if (channelUrl != other.channelUrl) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (mentionType != other.mentionType) return false
        if (sender != other.sender) return false
        if (isEdited != other.isEdited) return false
        if (index != other.index) return false
        if (revision != other.revision) return false
        if (threadInfo != other.threadInfo) return false
        if (recipients != other.recipients) return false
        // requestId decides only when both ids are 0, which tells unsent items apart; hashCode
        // adds it under the same condition, so equal items hash alike.
        return if ((messageId == 0L && other.messageId == 0L)) {
            requestId == other.requestId
        } else {
            true
        }
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        result = 31 * result + channelUrl.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + mentionType.hashCode()
        result = 31 * result + (sender?.hashCode() ?: 0)
        result = 31 * result + isEdited.hashCode()
        result = 31 * result + index
        result = 31 * result + revision.hashCode()
        result = 31 * result + (threadInfo?.hashCode() ?: 0)
        result = 31 * result + recipients.hashCode()
        if (messageId == 0L) {
            result = 31 * result + requestId.hashCode()
        }
        return result
    }


}
