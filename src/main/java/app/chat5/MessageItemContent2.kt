/*
 * Binds a file message to a composable content lambda; Content() calls the lambda with that
 * message as a BaseMessage.
 */
package app.chat5

import androidx.compose.runtime.Composable
import chat.message.BaseMessage as ChatMessage
import chat.message.FileMessage

class MessageItemContent2(
    val content: @Composable (ChatMessage) -> Unit,
    val message: FileMessage,
) {
    @Composable
    fun Content() {
        this.content(message)
    }
}
