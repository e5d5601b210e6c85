package app.channel.query

/**
 * Filters by whether the channel is hidden or not.
 */
enum class ChannelHiddenFilter(
    val value: String
) {
    /**
     * Fetches all channels.
     */
    ALL("all"),

    /**
     * Fetches unhidden channels only.
     */
    UNHIDDEN("unhidden_only"),

    /**
     * Fetches hidden channels only.
     */
    HIDDEN("hidden_only"),

    /**
     * Fetches hidden channels that allow auto-unhiding.
     */
    HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"),

    /**
     * Fetches hidden channels that prevent auto-unhiding.
     */
    HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide");

    /**
     * The value strings are the request tokens; ALL is "all", not a suffixed form.
     */
    companion object
}
