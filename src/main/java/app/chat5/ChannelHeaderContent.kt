/*
 * Shows a message's sender, text and creation time as a MessagePreview padded 16 dp on every side.
 */
package app.chat5

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chat.message.BaseMessage as ChatMessage

@Composable
fun ChannelHeaderContent(message: ChatMessage) {
    // The last five arguments are all left null here.
    MessagePreview(
        message.getSender(),
        message.getMessage(),
        message.getCreatedAt(),
        Modifier.padding(16.dp),
        null,
        null,
        null,
        null,
        null
    )
}
