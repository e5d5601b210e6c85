package app.member

import app.channel.query.InvitationStatusFilter

/** The logged-in user's membership of a group channel, as the server names it. */
enum class MemberState(val value: String) {
    NONE("none"),
    INVITED("invited"),
    JOINED("joined");

    /** Whether a channel list filtered by [filter] keeps a channel with this state. */
    fun matches(filter: InvitationStatusFilter): Boolean = when (filter) {
        InvitationStatusFilter.ALL -> true
        InvitationStatusFilter.JOINED -> this == JOINED
        else -> this == INVITED
    }

    companion object {
        /** The state named [value], ignoring case, or [default] for a missing or unknown name. */
        @JvmStatic
        fun fromValue(value: String?, default: MemberState): MemberState =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: default
    }
}
