package chat.message

import app.async.JsonUtils
import com.google.gson.JsonObject

/**
 * The emojis of the app as the chat server lists them, by category, with the hash that tells
 * whether the app's list changed since it was loaded.
 */
class EmojiContainer(obj: JsonObject) {
    val emojiHash: String = JsonUtils.getStringOrDefault(obj, "emoji_hash", "")

    val emojis: List<ChatEmoji> = JsonUtils.getObjectListOrEmpty(obj, "emoji_categories")
        .flatMap { JsonUtils.getObjectListOrEmpty(it, "emojis") }
        .map { ChatEmoji(it) }

    override fun toString(): String = "EmojiContainer(emojiHash='$emojiHash', emojis=$emojis)"
}
