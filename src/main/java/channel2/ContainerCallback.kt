package channel2

import chat.message.EmojiContainer
import exception.ApiException

/** Told the emoji container the chat server gave, or the error that kept it. */
interface ContainerCallback {
    fun onEvent(container: EmojiContainer?, data: ApiException?)
}
