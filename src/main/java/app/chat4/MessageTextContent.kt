/*
 * Renders a GroupMessage slot as a HeaderText of the enclosing message's channelUrl; the
 * GroupMessage argument itself is never read.
 */
package app.chat4

import androidx.compose.runtime.Composer
import app.chat.message.HeaderText
import app.message.GroupMessage
import app.message.MessageItem

class MessageTextContent(
    val message: MessageItem,
) : (GroupMessage, Composer, Int) -> Unit {
    override fun invoke(
        it: GroupMessage,
        composer: Composer,
        changed: Int,
    ) {
        HeaderText(message.channelUrl)
    }
}
