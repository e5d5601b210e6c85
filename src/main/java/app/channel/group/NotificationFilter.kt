/*
 * Reads a notification filter from JSON, with id 0, an empty name and not-default for missing
 * keys. customType is computed once, on first access.
 */
package app.channel.group

import app.async.JsonUtils
import com.google.gson.JsonObject

class NotificationFilter(obj: JsonObject) {
    val filterId: Long = JsonUtils.getLongOrDefault(obj, "id", 0)
    val filterName: String = JsonUtils.getStringOrDefault(obj, "name", "")
    val isDefault: Boolean = JsonUtils.getBooleanOrDefault(obj, "is_default", false)
    val customType: String by lazy {
        // A default filter yields "*"; otherwise the id as text, so 42 gives "42" and a missing id
        // gives "0".
        if (isDefault) "*" else filterId.toString()
    }

    override fun toString(): String {
        return "NotificationFilter(id='$filterId', name='$filterName', isDefault=$isDefault, customType=$customType)"
    }
}
