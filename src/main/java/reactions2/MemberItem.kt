package reactions2

import chat.message.MemberGroup

/**
 * Presents a MemberGroup as a MentionEntry; each read of reactedUsers builds new items.
 */
class MemberItem(
    private val reaction: MemberGroup
): MentionEntry {

    // Copies the members under their lock, then wraps each one
    override val reactedUsers get() = synchronized(reaction.members) { reaction.members.toList() }.map(::ReactedUserItem) as ArrayList<ReactedUser>

    override val isChecked get() = reaction.checked

    override val count get() = reaction.count

    override val key get() = reaction.key
}
