package app.channel.query

/**
 * Filters channels by invitation status.
 */
enum class InvitationStatusFilter(
    val value: String
) {
    /**
     * Show all invitations regardless of the invitation status.
     */
    ALL("all"),

    /**
     * Show all channels where the current user is invited, regardless of
     * who invited the current user.
     */
    INVITED("invited_only"),

    /**
     * Show all channels where the current user is invited by a friend.
     */
    INVITED_BY_FRIEND("invited_by_friend"),

    /**
     * Show all channels where the current user is invited by a user
     * who is not a friend.
     */
    INVITED_BY_NON_FRIEND("invited_by_non_friend"),

    /**
     * Show all channels where the current user is already joined.
     */
    JOINED("joined_only");

    /**
     * Drops the "_only" suffix for INVITED and JOINED, so INVITED gives "invited"; other entries
     * keep their value unchanged.
     */
    internal val valueWithoutOnly: String
        get() = when (this) {
            // The other invited entries carry no "_only" suffix, so they need no mapping.
            INVITED -> "invited"
            JOINED -> "joined"
            else -> value
        }

    companion object
}
