package app.channel.group

/**
 * Whether channel queries and change logs include desk channels, as sent in
 * "desk_channel_filter".
 */
enum class DeskChannelFilter(val value: String) {
    INCLUDE("include"),
    EXCLUDE("exclude");
}
