/*
 * Delivers a nullable EmojiContainer together with a nullable ApiException to the caller.
 */
package chat.listener

import chat.message.EmojiContainer
import exception.ApiException

interface MessageCallback {

    fun onResult(emojiContainer: EmojiContainer?, e: ApiException?)
}
