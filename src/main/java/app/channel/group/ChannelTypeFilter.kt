/*
 * Super, broadcast and exclusive channel filter options, each paired with its wire string.
 */
package app.channel.group

enum class ChannelTypeFilter constructor(val value: String) {
    ALL("all"),
    SUPER_CHANNEL_ONLY("super"),
    BROADCAST_CHANNEL_ONLY("broadcast_only"),
    EXCLUSIVE_CHANNEL_ONLY("exclusive_only"),
    NONSUPER_CHANNEL_ONLY("nonsuper");

    companion object
}
