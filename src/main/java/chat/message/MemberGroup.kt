package chat.message

/** The members who reacted to a message with one reaction [key]; [checked] when the current user is one of them. */
class MemberGroup(val key: String, val members: MutableList<MemberEntry>, val checked: Boolean) {
    val count: Long get() = members.size.toLong()
}
