package chat.message

import app.async.JsonUtils
import com.google.gson.JsonObject

/** One emoji that messages can be reacted with: its key and the url of its image. */
class ChatEmoji(val key: String, val value: String) {
    constructor(obj: JsonObject) : this(
        JsonUtils.getStringOrDefault(obj, "key", ""),
        JsonUtils.getStringOrDefault(obj, "url", "")
    )

    override fun toString(): String = "Emoji(key='$key', url='$value')"
}
