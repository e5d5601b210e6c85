/*
 * Wraps a ChatEmoji as a Keyed item using the emoji's key. Equality needs the exact same class and
 * matching emoji key and value, and hashCode combines those two fields so equal items hash alike.
 */
package reactions2

import chat.message.ChatEmoji

class EmojiItem(
    private val emoji: ChatEmoji
): Keyed {

    override val key get() = emoji.key

    override fun equals(other: Any?): Boolean {
        if(this === other) return true
        if(javaClass != other?.javaClass) return false
        other as EmojiItem

        if(emoji.key != other.emoji.key) return false
        if(emoji.value != other.emoji.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result: Int = emoji.key.hashCode()
        result = 31 * result + emoji.value.hashCode()

        return result
    }

}
