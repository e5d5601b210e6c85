package app.channel.query

/**
 * Fields used for searching channels.
 */
enum class SearchField(
    val value: String
) {
    /**
     * Searches only the nicknames of the members.
     */
    MEMBER_NICKNAME("member_nickname"),

    /**
     * Searches only the channel names.
     */
    CHANNEL_NAME("channel_name");

    /**
     * Each value is the request token naming the searched field.
     */
    companion object
}
