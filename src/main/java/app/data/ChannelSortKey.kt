/*
 * Two value types for a sort position in a channel list, one holding a timestamp and one a channel
 * name, each paired with a nullable rowId. Equality and hashing cover both fields, so separately
 * built keys with the same values are equal. loadChannelsWithoutCache builds one from the previous
 * result's last channel.
 */
package app.data

sealed class ChannelSortKey {
    class TimestampSortKey(
        val timestamp: Long,
        val rowId: Long?
    ) : ChannelSortKey() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is TimestampSortKey) return false

            if (rowId != other.rowId) return false
            if (timestamp != other.timestamp) return false

            return true
        }

        /**
         * A null rowId counts as 0, so rowId null with timestamp 5 hashes to 31 * 0 + 5 = 5.
         */
        override fun hashCode(): Int {
            var result = rowId?.hashCode() ?: 0
            result = 31 * result + timestamp.hashCode()
            return result
        }

        override fun toString(): String {
            return "Timestamp(rowId=$rowId, ts=$timestamp)"
        }
    }

    class ChannelNameSortKey(
        val name: String,
        val rowId: Long?
    ) : ChannelSortKey() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ChannelNameSortKey) return false

            if (rowId != other.rowId) return false
            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            // Uses the same scheme as TimestampSortKey, with the name's hash in place of the
            // timestamp.
            var result = rowId?.hashCode() ?: 0
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String {
            return "ChannelName(rowId=$rowId, name=$name)"
        }
    }
}
