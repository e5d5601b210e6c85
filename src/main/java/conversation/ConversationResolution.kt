/*
 * Records whether a conversation is resolved and what determined it. It is decoded from JSON with
 * false and an empty string as defaults and compared by value.
 */
package conversation

import app.async.JsonUtils
import com.google.gson.JsonObject

class ConversationResolution(val isResolved: Boolean, val determinedBy: String) {

    constructor(json: JsonObject)
            : this(
            JsonUtils.getBoolean(json, "is_resolved", false),
            JsonUtils.getStringOrDefault(json, "determined_by", "")
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationResolution) return false

        if (isResolved != other.isResolved) return false
        if (determinedBy != other.determinedBy) return false

        return true
    }

    override fun hashCode(): Int {
        // The boolean seeds the hash as 1 or 0, so for isResolved true and determinedBy "a" the
        // result is 31 * 1 + 97 = 128.
        var result = if (isResolved) 1 else 0
        result = 31 * result + determinedBy.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConversationResolution(isResolved=$isResolved, determinedBy=$determinedBy)"
    }
}
