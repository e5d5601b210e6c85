/*
 * Gives each channel ordering the column name it sorts by, plus a default index and a retention
 * span.
 */
package app.data

import app.channel.query.ChannelOrder
import java.util.concurrent.TimeUnit

internal object ChannelOrderColumns {

    const val DEFAULT_INDEX = 0

    /**
     * Three days, that is 259,200,000 ms.
     */
    val RETENTION_MILLIS: Long = TimeUnit.DAYS.toMillis(3)

    fun sortKeyFor(order: ChannelOrder): String = when (order) {
        // Two orders share the last-message timestamp column.
        ChannelOrder.LATEST_LAST_MESSAGE,
        ChannelOrder.METADATA_VALUE_ALPHABETICAL,
        ->
            "last_message_ts"

        ChannelOrder.CHRONOLOGICAL ->
            "created_at"

        ChannelOrder.CHANNEL_NAME_ALPHABETICAL ->
            "channel_name"
    }
}
