package app.channel.query

import app.chat2.SortDirection

/**
 * Used for sorting in channel list query request.
 */
enum class ChannelOrder(
    @JvmField internal val numValue: Int,
    val value: String
) {
    /**
     * Channels with the most recently created channels come first.
     */
    CHRONOLOGICAL(0, "chronological"),

    /**
     * Channels with most recent message come first.
     */
    LATEST_LAST_MESSAGE(1, "latest_last_message"),

    /**
     * Channel name: alphabetical.
     */
    CHANNEL_NAME_ALPHABETICAL(2, "channel_name_alphabetical"),

    /**
     * Value of the channel metadata in alphabetical order.
     */
    METADATA_VALUE_ALPHABETICAL(3, "metadata_value_alphabetical");

    /**
     * Only alphabetical channel-name order sorts ascending; every other order, including metadata
     * alphabetical, sorts descending.
     */
    val channelSortOrder: SortDirection
        get() = when (this) {
            // Adding a new ascending order means adding its branch here, or it falls to DESC.
            CHANNEL_NAME_ALPHABETICAL -> SortDirection.ASC
            else -> SortDirection.DESC
        }

    companion object
}
