package app.channel.query

/**
 * Filters channels by their unread status.
 */
enum class UnreadFilter(
    val value: String
) {
    /**
     * Fetches all channels.
     */
    ALL("all"),

    /**
     * Fetches only channels with unread messages.
     */
    UNREAD_MESSAGE("unread_message");

    /**
     * ALL applies no unread restriction.
     */
    companion object
}
