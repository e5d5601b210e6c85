/*
 * Holds a handoff's type, optional ticket id and timestamp, decoded from JSON. The type defaults
 * to an empty string and the timestamp to 0, while a missing ticket id stays null.
 */
package conversation

import app.async.JsonUtils
import com.google.gson.JsonObject

class Handoff(val type: String, val ticketId: String?, val timestamp: Long) {
    constructor(json: JsonObject)
            : this(
            JsonUtils.getStringOrDefault(json, "type", ""),
            JsonUtils.getStringOrNull(json, "ticket_id"),
            JsonUtils.getLongOrDefault(json, "timestamp", 0)
    )

    /**
     * Equality here and the hash below both cover all three fields, so instances with the same
     * values act as the same map key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Handoff) return false

        if (type != other.type) return false
        if (ticketId != other.ticketId) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (ticketId?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "Handoff(type=$type, ticketId=$ticketId, timestamp=$timestamp)"
    }
}
