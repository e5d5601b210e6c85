/*
 * Renders a file message through a slot that accepts any MessageItem.
 */
package app.chat5

import androidx.compose.runtime.Composable
import app.message.FileMessage
import app.message.MessageItem

@Composable
fun SlotContent(content: @Composable (MessageItem) -> Unit, message: FileMessage) =
    content(message)
