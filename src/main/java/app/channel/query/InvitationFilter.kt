package app.channel.query

/**
 * Filters channels by invitation status.
 */
enum class InvitationFilter(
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
     * Mirrors InvitationStatusFilter's values exactly, so both send the same request tokens.
     */
    companion object
}
