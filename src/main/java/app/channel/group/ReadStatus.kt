/*
 * An immutable record of a user's read of a channel at a timestamp. equals requires the exact same
 * class and compares channelUrl, timestamp and reader but not channelType. Two statuses that
 * differ only in channelType are therefore equal. hashCode uses the same three fields, keeping it
 * consistent with equals.
 */
package app.channel.group

import util.HashUtils
import com.sendbird.android.user.User

class ReadStatus(reader: User, timestamp: Long, channelUrl: String, channelType: String) {

    val reader: User
    val timestamp: Long
    val channelUrl: String
    val channelType: String

    override fun equals(obj: Any?): Boolean {
        if (obj == null || ReadStatus::class.java != obj.javaClass) {
            return false
        } else {
            val other = obj as ReadStatus?
            return channelUrl == other!!.channelUrl && timestamp == other.timestamp && reader == other.reader
        }
    }

    override fun hashCode(): Int {
        return HashUtils.generateHashCode(channelUrl, timestamp, reader)
    }

    override fun toString(): String {
        return "ReadStatus{" +
                "reader=" + reader +
                ", timestamp=" + timestamp +
                ", channelUrl='" + channelUrl + '\''.toString() +
                ", channelType='" + channelType + '\''.toString() +
                '}'.toString()
    }

    init {
        this.reader = reader
        this.timestamp = timestamp
        this.channelUrl = channelUrl
        this.channelType = channelType
    }
}
