/*
 * A read-only view of one channel's data, implemented by ChannelSnapshot for a real channel and by
 * EmptyChannelSnapshot as a placeholder with blank values.
 */
package channel

import app.channel.group.GroupChannel.PushTriggerOption
import app.message.MessageItem

interface ChannelInfo {
  val url: String
  val name: String
  val data: String
  val operator: MessageItem?
  val isFrozen: Boolean
  val isHidden: Boolean
  val isBroadcast: Boolean
  val pushPreference: PushTriggerOption
  val memberCount: Int
  val unreadCount: Int
  val createdAt: Long
  val members: List<ChannelMember>
  val summaries: List<MemberSummary>
}
