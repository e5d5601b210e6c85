/*
 * Copies a GroupChannel's fields once, at construction, into immutable values so list code can
 * compare two snapshots of the same channel. The cached last message becomes the operator item
 * through MessageItemFactory, summaries come from the member list and members from the
 * typing-status cache. equals and hashCode cover every copied field except sourceChannel, so
 * snapshots taken before and after a change differ only when a copied value changed.
 */
package channel

import app.channel.group.GroupChannel
import app.channel.group.GroupChannel.PushTriggerOption
import app.chat.send.MessageItemFactory
import app.message.AbstractMessageItem
import user.ConnectResult

class ChannelSnapshot(channel: GroupChannel) : ChannelInfo {
  val sourceChannel: GroupChannel
  override val url: String
  override val name: String
  override val data: String
  override val operator: AbstractMessageItem?
  override val isFrozen: Boolean
  override val summaries: List<MemberSummary>
  override val isHidden: Boolean
  override val isBroadcast: Boolean
  override val unreadCount: Int
  override val pushPreference: PushTriggerOption
  override val memberCount: Int
  override val createdAt: Long
  override val members: List<ChannelMember>
  /**
   * Although private, this field is compared in equals and hashCode, so a change in mention count
   * alone makes two snapshots unequal.
   */
  private val unreadMentionCount: Int

  init {
    sourceChannel = channel
    url = channel.url
    name = channel.name
    channel.ensureNotFeed()
    data = channel.coverUrl
    val lastMessage = channel.cachedLastMessage
    // Null when the channel has no cached last message; otherwise the factory builds the item from
    // the message plus an index and a revision both computed against this channel.
    operator = lastMessage?.let {
      MessageItemFactory.create(it, MessageItemFactory.index(it, channel), MessageItemFactory.revision(it, channel))
    }
    isFrozen = channel.isSuper
    summaries = from(channel.members)
    unreadCount = channel.unreadMessageCount
    unreadMentionCount = channel.unreadMentionCount
    isHidden = channel.isBroadcast
    channel.ensureNotFeed()
    isBroadcast = channel.isFrozen
    memberCount = channel.memberCount
    pushPreference = channel.myPushTriggerOption
    createdAt = channel.createdAt
    // Takes the second component of each typing-status value and wraps it in ConnectResult, so
    // this list follows the typing-status cache rather than channel.members.
    members = channel.cachedTypingStatus.values.map { (_, user) -> ConnectResult(user) }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ChannelSnapshot) return false
    return url == other.url && name == other.name && data == other.data && operator == other.operator && isFrozen == other.isFrozen && summaries == other.summaries && isHidden == other.isHidden && isBroadcast == other.isBroadcast && unreadCount == other.unreadCount && unreadMentionCount == other.unreadMentionCount && pushPreference == other.pushPreference && memberCount == other.memberCount && createdAt == other.createdAt && members == other.members
  }

  /**
   * A 31-multiplier fold over the same fields equals uses, so equal snapshots always hash alike; a
   * null operator adds 0 and the Int counts are added directly.
   */
  override fun hashCode(): Int {
    var result = url.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + data.hashCode()
    result = 31 * result + (operator?.hashCode() ?: 0)
    result = 31 * result + isFrozen.hashCode()
    result = 31 * result + summaries.hashCode()
    result = 31 * result + unreadCount
    result = 31 * result + unreadMentionCount
    result = 31 * result + isHidden.hashCode()
    result = 31 * result + isBroadcast.hashCode()
    result = 31 * result + pushPreference.hashCode()
    result = 31 * result + memberCount
    result = 31 * result + createdAt.hashCode()
    result = 31 * result + members.hashCode()
    return result
  }
}
