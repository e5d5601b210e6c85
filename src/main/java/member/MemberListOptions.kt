package member

/** Options of a channel's member list. */
object MemberListOptions {
    /** The order the members are listed in. */
    enum class Order {
        MEMBER_NICKNAME_ALPHABETICAL
    }
}
