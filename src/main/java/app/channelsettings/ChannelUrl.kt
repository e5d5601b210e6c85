/*
 * Wraps a channel URL string in a value type with structural equality.
 */
package app.channelsettings

data class ChannelUrl(
    val channelUrl: String,
)
