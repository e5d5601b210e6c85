/*
 * A placeholder channel with empty strings, zero counts, no operator, empty lists, false flags and
 * the DEFAULT push trigger option, for places that need a ChannelInfo when no channel exists.
 * Being an object, it is a single shared instance, so identity checks against it work.
 */
package channel

import app.channel.group.GroupChannel.PushTriggerOption
import app.message.MessageItem

object EmptyChannelSnapshot : ChannelInfo {
  private val defaultPushPreference = PushTriggerOption.DEFAULT
  override val url: String
    get() = ""
  override val name: String
    get() = ""
  override val data: String
    get() = ""
  override val operator: MessageItem?
    get() = null
  override val isFrozen: Boolean
    get() = false
  override val isHidden: Boolean
    get() = false
  override val isBroadcast: Boolean
    get() = false
  override val pushPreference: PushTriggerOption
    get() = defaultPushPreference
  override val memberCount: Int
    get() = 0
  override val unreadCount: Int
    get() = 0
  override val createdAt: Long
    get() = 0
  override val members: List<ChannelMember>
    get() = emptyList()
  override val summaries: List<MemberSummary>
    get() = emptyList()
}
