package app.emoji

import chat.message.EmojiContainer
import reactions2.EmojiItem

/**
 * The app's reaction emojis as the chat service lists them (its emoji categories), kept for the
 * pickers once a connect has read them, with the hash that tells whether the service's list
 * changed since.
 */
object EmojiManager {
    @Volatile
    var emojiHash: String? = null
        private set

    @Volatile
    var emojis: List<EmojiItem> = emptyList()
        private set

    /** Keeps [container]'s emojis in the place of those kept when its hash differs, or always with [force]. */
    @Synchronized
    fun upsertEmojiContainer(container: EmojiContainer, force: Boolean) {
        if (!force && container.emojiHash == emojiHash) return
        emojis = container.emojis.map(::EmojiItem)
        emojiHash = container.emojiHash
    }
}
