package app.channel.query

/**
 * Filters channels by access type (public, private or all).
 */
enum class ChannelAccessFilter(
    val value: String
) {
    /**
     * Show all channels without any access type filter.
     */
    ALL("all"),

    /**
     * Show channels with the public access type.
     */
    PUBLIC("public"),

    /**
     * Show channels with the private access type.
     */
    PRIVATE("private");

    /**
     * Each value is the request token for its access type.
     */
    companion object
}
